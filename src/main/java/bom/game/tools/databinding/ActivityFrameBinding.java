/*
 * View binding for a screen with two lists. It inflates R.layout.activity_frame and keeps the
 * toolbar, the game list and the tool list in final fields, found once by id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFrameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView gameList;
    public final RecyclerView toolList;

    public ActivityFrameBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView gameList, RecyclerView toolList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.gameList = gameList;
        this.toolList = toolList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFrameBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_frame, null, false);
        // A missing list id leaves that field null, and setting an adapter on it would then throw
        // NullPointerException.
        return new ActivityFrameBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.game_list), root.findViewById(R.id.tool_list));
    }
}

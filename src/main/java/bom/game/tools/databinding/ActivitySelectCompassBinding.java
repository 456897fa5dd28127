/*
 * Binds the compass selection screen, a toolbar above a RecyclerView. inflate builds the tree
 * detached from any parent and fills both fields by id lookup, and getRoot returns the
 * LinearLayout root.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySelectCompassBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    public ActivitySelectCompassBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectCompassBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_select_compass, null, false);
        // recyclerView is only a reference here. It needs a layout manager and an adapter from its
        // user before it shows any rows.
        return new ActivitySelectCompassBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.recycler_view));
    }
}

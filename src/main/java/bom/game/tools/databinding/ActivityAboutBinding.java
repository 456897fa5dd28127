/*
 * View binding for the about screen. It inflates R.layout.activity_about once and looks up the
 * toolbar, five text views and the update-log list by id, then keeps them in final fields so the
 * activity reaches them without further lookups.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAboutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView noticeView;
    public final TextView linkView;
    public final TextView updateView;
    public final TextView groupView;
    public final TextView channelView;
    public final RecyclerView updateLogList;

    public ActivityAboutBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView noticeView, TextView linkView, TextView updateView, TextView groupView, TextView channelView, RecyclerView updateLogList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.noticeView = noticeView;
        this.linkView = linkView;
        this.updateView = updateView;
        this.groupView = groupView;
        this.channelView = channelView;
        this.updateLogList = updateLogList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's own layout_ attributes are not applied here.
        // setContentView supplies the size later.
        View root = inflater.inflate(R.layout.activity_about, null, false);
        // A missing id gives null for that field without any error. A root that is not a
        // LinearLayout makes the cast throw ClassCastException.
        return new ActivityAboutBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.notice_view), root.findViewById(R.id.link_view), root.findViewById(R.id.update_view), root.findViewById(R.id.group_view), root.findViewById(R.id.channel_view), root.findViewById(R.id.update_log_list));
    }
}

/*
 * Shared view binding for list screens. It inflates R.layout.activity_list and keeps the toolbar,
 * a progress bar, an empty-state text view and the recycler view in final fields. An activity
 * using it can then switch between loading, empty and filled states on the same views.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * Kept alongside the list, so a screen can show it while loading and hide it when data
     * arrives.
     */
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public ActivityListBinding(LinearLayout rootView, MaterialToolbar toolbar, ProgressBar progressBar, TextView emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_list, null, false);
        // Each view is found once here. Later code reads the fields and never looks the views up
        // again.
        return new ActivityListBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.progress_bar), root.findViewById(R.id.empty_view), root.findViewById(R.id.recycler_view));
    }
}

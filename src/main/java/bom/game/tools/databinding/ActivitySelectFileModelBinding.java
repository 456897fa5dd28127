/*
 * Binds the file selection screen layout and exposes its toolbar and the pathView TextView.
 * inflate creates the view tree with no parent and looks both children up by id once. getRoot
 * returns the LinearLayout at the top.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySelectFileModelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView pathView;

    public ActivitySelectFileModelBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView pathView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pathView = pathView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectFileModelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_select_file_model, null, false);
        // If an id changes in the layout, findViewById returns null here, and the failure only
        // appears later when the field is used.
        return new ActivitySelectFileModelBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.path_view));
    }
}

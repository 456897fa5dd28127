/*
 * Binds the sav editor screen layout: its toolbar, a TextView held as pathView and a save button.
 * inflate creates the tree without a parent and finds the three children by id. getRoot exposes
 * the LinearLayout root for the caller to attach.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivitySavEditorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView pathView;
    public final MaterialButton saveButton;

    public ActivitySavEditorBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView pathView, MaterialButton saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pathView = pathView;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySavEditorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sav_editor, null, false);
        // The root is cast to LinearLayout, so changing the layout's root type makes this line
        // throw at runtime. Missing ids give null fields.
        return new ActivitySavEditorBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.path_view), root.findViewById(R.id.save_button));
    }
}

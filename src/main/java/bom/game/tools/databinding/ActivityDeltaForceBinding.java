/*
 * View binding for the Delta Force screen. It inflates R.layout.activity_delta_force and keeps the
 * toolbar and four buttons (apply, restore, open and editor) in final fields, each looked up once
 * by id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityDeltaForceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final MaterialButton applyButton;
    public final MaterialButton restoreButton;
    public final MaterialButton openButton;
    public final MaterialButton editorButton;

    public ActivityDeltaForceBinding(LinearLayout rootView, MaterialToolbar toolbar, MaterialButton applyButton, MaterialButton restoreButton, MaterialButton openButton, MaterialButton editorButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.applyButton = applyButton;
        this.restoreButton = restoreButton;
        this.openButton = openButton;
        this.editorButton = editorButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeltaForceBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_delta_force, null, false);
        // Every field is final and set once here, so a view replaced in the layout later is not
        // seen through this binding.
        return new ActivityDeltaForceBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.apply_button), root.findViewById(R.id.restore_button), root.findViewById(R.id.open_button), root.findViewById(R.id.editor_button));
    }
}

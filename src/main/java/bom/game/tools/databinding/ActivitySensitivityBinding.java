/*
 * Binds the sensitivity screen: a toolbar, a TextView for the value, a choose button, a switch and
 * a save button. inflate builds the tree unattached and finds each view by id in constructor
 * order. getRoot returns the LinearLayout root.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivitySensitivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView valueView;
    public final MaterialButton chooseButton;
    /**
     * Typed as CompoundButton, the common base of Android switches and checkboxes, so the layout
     * may use either one without this field changing.
     */
    public final CompoundButton syncSwitch;
    public final MaterialButton saveButton;

    public ActivitySensitivityBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView valueView, MaterialButton chooseButton, CompoundButton syncSwitch, MaterialButton saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.valueView = valueView;
        this.chooseButton = chooseButton;
        this.syncSwitch = syncSwitch;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySensitivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sensitivity, null, false);
        // findViewById is generic, so each result is cast to its parameter type when it is passed.
        // A view of the wrong class throws ClassCastException.
        return new ActivitySensitivityBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.value_view), root.findViewById(R.id.choose_button), root.findViewById(R.id.sync_switch), root.findViewById(R.id.save_button));
    }
}

/*
 * View binding for the iPad super wide angle screen. It inflates
 * R.layout.activity_ipad_super_wide_angle and keeps the toolbar and five CompoundButtons (two
 * check boxes, a toggle and two switches) in final fields, each found once by id.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityIPadSuperWideAngleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final CompoundButton checkBox;
    public final CompoundButton checkBox2;
    /**
     * All five controls share the CompoundButton type, so the layout may back each one with any
     * checkable widget, and listeners see the same checked-change callback.
     */
    public final CompoundButton toggle;
    public final CompoundButton switchA;
    public final CompoundButton switchB;

    public ActivityIPadSuperWideAngleBinding(LinearLayout rootView, MaterialToolbar toolbar, CompoundButton checkBox, CompoundButton checkBox2, CompoundButton toggle, CompoundButton switchA, CompoundButton switchB) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.toggle = toggle;
        this.switchA = switchA;
        this.switchB = switchB;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIPadSuperWideAngleBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_ipad_super_wide_angle, null, false);
        // A missing id leaves that field null, and attaching a listener to it then throws
        // NullPointerException.
        return new ActivityIPadSuperWideAngleBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.check_box), root.findViewById(R.id.check_box2), root.findViewById(R.id.toggle), root.findViewById(R.id.switch_a), root.findViewById(R.id.switch_b));
    }
}

/*
 * View binding for the compass control screen used by CompassActivity. It holds the toolbar, the
 * on/off check box, the lock state view, the size and alpha seek bars, the colour radio group and
 * the icon choice button, each found once by id after inflating R.layout.activity_compass.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityCompassBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * Typed as CompoundButton, so the layout may use any checkable widget here, such as a CheckBox
     * or a switch.
     */
    public final CompoundButton checkBox;
    public final TextView lockView;
    public final SeekBar sizeSeekBar;
    public final SeekBar alphaSeekBar;
    public final RadioGroup colorGroup;
    public final MaterialButton chooseButton;

    public ActivityCompassBinding(LinearLayout rootView, MaterialToolbar toolbar, CompoundButton checkBox, TextView lockView, SeekBar sizeSeekBar, SeekBar alphaSeekBar, RadioGroup colorGroup, MaterialButton chooseButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.checkBox = checkBox;
        this.lockView = lockView;
        this.sizeSeekBar = sizeSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.colorGroup = colorGroup;
        this.chooseButton = chooseButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCompassBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_compass, null, false);
        // The two seek-bar ids use camel case, unlike the others, so the layout must declare them
        // with exactly that spelling or those fields end up null.
        return new ActivityCompassBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.check_box), root.findViewById(R.id.lock_view), root.findViewById(R.id.sizeSeekBar), root.findViewById(R.id.alphaSeekBar), root.findViewById(R.id.color_group), root.findViewById(R.id.choose_button));
    }
}

/*
 * Holder for the views of the Game for Peace screen: a button, ten chips, ten chip groups, two
 * layouts, two more buttons, the toolbar and a confirm text view. Unlike the other bindings here
 * it has no inflate method. Whoever builds it must inflate the layout, find every view and pass
 * all 28 in the exact parameter order.
 */
package bom.game.tools.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ActivityGameForPeaceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final Chip actionButton1;
    public final Chip actionButton2;
    public final Chip actionButton3;
    public final ChipGroup chipGroup1;
    public final ChipGroup chipGroup2;
    public final ChipGroup chipGroup3;
    public final ChipGroup chipGroup4;
    public final ChipGroup chipGroup5;
    public final ChipGroup chipGroup6;
    public final ChipGroup chipGroup7;
    public final ChipGroup chipGroup8;
    public final ChipGroup chipGroup9;
    public final ChipGroup chipGroup10;
    public final Chip actionButton4;
    public final Chip actionButton5;
    public final Chip actionButton6;
    public final Chip actionButton7;
    public final Chip actionButton8;
    public final Chip actionButton9;
    public final Chip actionButton10;
    /**
     * A LinearLayout held in its own field, separate from the toolbar, so code can reach the row
     * it names directly.
     */
    public final LinearLayout statusBar;
    public final LinearLayout contentLayout;
    public final MaterialButton actionButton11;
    public final MaterialButton actionButton12;
    public final MaterialToolbar toolbar;
    public final TextView confirmButton;

    /**
     * Every argument is stored as given, so a null or misplaced view passed here surfaces only
     * when that field is used. The parameter order does not follow the chips' numbers:
     * actionButton4 to actionButton10 come after the ten chip groups.
     */
    public ActivityGameForPeaceBinding(LinearLayout rootView, MaterialButton button, Chip actionButton1, Chip actionButton2, Chip actionButton3, ChipGroup chipGroup1, ChipGroup chipGroup2, ChipGroup chipGroup3, ChipGroup chipGroup4, ChipGroup chipGroup5, ChipGroup chipGroup6, ChipGroup chipGroup7, ChipGroup chipGroup8, ChipGroup chipGroup9, ChipGroup chipGroup10, Chip actionButton4, Chip actionButton5, Chip actionButton6, Chip actionButton7, Chip actionButton8, Chip actionButton9, Chip actionButton10, LinearLayout statusBar, LinearLayout contentLayout, MaterialButton actionButton11, MaterialButton actionButton12, MaterialToolbar toolbar, TextView confirmButton) {
        this.rootView = rootView;
        this.button = button;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.chipGroup1 = chipGroup1;
        this.chipGroup2 = chipGroup2;
        this.chipGroup3 = chipGroup3;
        this.chipGroup4 = chipGroup4;
        this.chipGroup5 = chipGroup5;
        this.chipGroup6 = chipGroup6;
        this.chipGroup7 = chipGroup7;
        this.chipGroup8 = chipGroup8;
        this.chipGroup9 = chipGroup9;
        this.chipGroup10 = chipGroup10;
        this.actionButton4 = actionButton4;
        this.actionButton5 = actionButton5;
        this.actionButton6 = actionButton6;
        this.actionButton7 = actionButton7;
        this.actionButton8 = actionButton8;
        this.actionButton9 = actionButton9;
        this.actionButton10 = actionButton10;
        this.statusBar = statusBar;
        this.contentLayout = contentLayout;
        this.actionButton11 = actionButton11;
        this.actionButton12 = actionButton12;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the first constructor argument, which the screen sets as its content.
        return rootView;
    }
}

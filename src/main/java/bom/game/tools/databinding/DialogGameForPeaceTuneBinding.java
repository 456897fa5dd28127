/*
 * Holds a root ChipGroup and a chipGroup field for a dialog. Instances come only from the
 * constructor, with views the caller supplies, and getRoot returns the first of them.
 */
package bom.game.tools.databinding;


import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class DialogGameForPeaceTuneBinding implements ViewBinding {
    public final ChipGroup rootView;
    public final ChipGroup chipGroup;

    public DialogGameForPeaceTuneBinding(ChipGroup rootView, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    public ChipGroup getRoot() {
        return rootView;
    }
}

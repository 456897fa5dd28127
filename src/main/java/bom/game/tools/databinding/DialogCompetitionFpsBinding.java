/*
 * Binds a dialog layout whose root is itself a ChipGroup, plus a chipGroup field that is found by
 * id under that root. inflate builds the tree unattached, and getRoot returns the root ChipGroup.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.chip.ChipGroup;

public final class DialogCompetitionFpsBinding implements ViewBinding {
    public final ChipGroup rootView;
    public final ChipGroup chipGroup;

    public DialogCompetitionFpsBinding(ChipGroup rootView, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    public ChipGroup getRoot() {
        return rootView;
    }

    public static DialogCompetitionFpsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_competition_fps, null, false);
        // findViewById checks the root view first, so if the root carries the chip_group id, both
        // fields hold the same view.
        return new DialogCompetitionFpsBinding((ChipGroup) root, root.findViewById(R.id.chip_group));
    }
}

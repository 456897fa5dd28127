/*
 * Binds a dialog layout that has a message TextView and a ChipGroup inside a LinearLayout. inflate
 * builds the tree with no parent and finds the two children by id once. getRoot returns the
 * LinearLayout root.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.chip.ChipGroup;

public final class DialogGameForPeaceRepairBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView message;
    public final ChipGroup chipGroup;

    public DialogGameForPeaceRepairBinding(LinearLayout rootView, TextView message, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.message = message;
        this.chipGroup = chipGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogGameForPeaceRepairBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_game_for_peace_repair, null, false);
        // The root cast and both typed lookups throw ClassCastException if the layout's view
        // classes change. Missing ids give null fields.
        return new DialogGameForPeaceRepairBinding((LinearLayout) root, root.findViewById(R.id.message), root.findViewById(R.id.chip_group));
    }
}

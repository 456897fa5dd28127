/*
 * Gives typed access to the toolbar and the seven buttons of the activity_pubg layout. inflate
 * builds the tree once, finds every child by id and stores it in a final field, so an instance
 * stays tied to that one tree. getRoot hands the top LinearLayout to whoever displays it.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityPubgBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final MaterialButton applyButton;
    public final MaterialButton restoreButton;
    public final MaterialButton pickButton;
    public final MaterialButton savEditorButton;
    public final MaterialButton sensitivityButton;
    public final MaterialButton playerButton;
    public final MaterialButton repairButton;

    /**
     * Takes the views in the same order that inflate finds them. Swapping two MaterialButton
     * arguments still compiles but binds each field to the wrong button.
     */
    public ActivityPubgBinding(LinearLayout rootView, MaterialToolbar toolbar, MaterialButton applyButton, MaterialButton restoreButton, MaterialButton pickButton, MaterialButton savEditorButton, MaterialButton sensitivityButton, MaterialButton playerButton, MaterialButton repairButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.applyButton = applyButton;
        this.restoreButton = restoreButton;
        this.pickButton = pickButton;
        this.savEditorButton = savEditorButton;
        this.sensitivityButton = sensitivityButton;
        this.playerButton = playerButton;
        this.repairButton = repairButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPubgBinding inflate(LayoutInflater inflater) {
        // The tree is inflated with no parent, so it stands alone until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_pubg, null, false);
        // Each id is looked up under root. A missing id gives a null field rather than an error,
        // and the failure only shows later when that field is used.
        return new ActivityPubgBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.apply_button), root.findViewById(R.id.restore_button), root.findViewById(R.id.pick_button), root.findViewById(R.id.sav_editor_button), root.findViewById(R.id.sensitivity_button), root.findViewById(R.id.player_button), root.findViewById(R.id.repair_button));
    }
}

/*
 * Receives the member gate's verdict for the competition FPS dialog and carries what the save step
 * needs: the screen, the parsed save, the dialog binding, the file registry and the busy dialog.
 * onConfirm starts a new thread running SaveFpsTask with this loader and those values, passing the
 * busy dialog on, while onCancel only dismisses that dialog.
 */
package app.grammar;

import androidx.appcompat.app.AlertDialog;

import app.game.dialogs.SaveFpsTask;
import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.databinding.DialogCompetitionFpsBinding;
import bom.library.sav.file.Data.Gvas;
import game.tools.utils.RequestCallback;
import storage.ListenerRegistry;

/** The member gate's callback of the competition FPS dialog: saves the chosen FPS, or closes the busy dialog. */
public final class GrammarLoader implements RequestCallback {
    /**
     * Declared as Object, but the constructor only accepts the game activity.
     */
    public final Object host;
    public final Gvas gvas;
    public final DialogCompetitionFpsBinding binding;
    public final ListenerRegistry registry;
    public final AlertDialog dialog;

    public GrammarLoader(GameForPeaceActivity host, Gvas gvas, DialogCompetitionFpsBinding binding, ListenerRegistry registry, AlertDialog dialog) {
        this.host = host;
        this.gvas = gvas;
        this.binding = binding;
        this.registry = registry;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        new Thread(new SaveFpsTask(this, gvas, binding, registry, dialog)).start();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}

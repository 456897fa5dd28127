/*
 * Runnable for a worker thread that reads the player's save file, found by formatting SAVE_PATH
 * with playerId, and then hands off to the UI thread. Any exception while reading, not only
 * IOException, becomes a null save, which shows a message instead of a dialog. On success it
 * inflates the competition FPS layout and opens a dialog whose positive button gives
 * CompetitionDialogListener the screen, the parsed save, the binding and the file, while the
 * negative button just closes.
 */
package app.game.dialogs;

import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.databinding.DialogCompetitionFpsBinding;
import bom.library.sav.file.Data.Gvas;
import bom.library.sav.file.SavFile;
import game.tools.utils.MessageUtils;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialog.CancelClickListener;
import app.response.Endpoints;
import storage.ListenerRegistry;

/** Reads the player's save on a worker and shows the competition FPS dialog; an unreadable save gives a message. */
public final class GameForPeaceTask implements Runnable {
    public final GameForPeaceActivity activity;
    public final int kind;

    public GameForPeaceTask(GameForPeaceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ListenerRegistry file = ListenerRegistry.of(String.format(Endpoints.SAVE_PATH.get(), activity.playerId));
        Gvas save;
        try {
            save = SavFile.readToObject(file.getPath());
        } catch (Exception e) {
            save = null;
        }
        // A final copy is needed because the lambda below may only capture an effectively final
        // variable, and save is assigned in two places.
        Gvas read = save;
        activity.runOnUiThread(() -> {
            if (read == null) {
                MessageUtils.showMessage(activity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                return;
            }
            DialogCompetitionFpsBinding binding = DialogCompetitionFpsBinding.inflate(activity.getLayoutInflater());
            new MaterialAlertDialogBuilder(activity)
                    .setView(binding.getRoot())
                    .setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CompetitionDialogListener(activity, read, binding, file))
                    .setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CancelClickListener(0))
                    .show();
        });
    }
}

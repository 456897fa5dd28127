/*
 * Runs on a worker thread to update a player's save file: it reads the file at the SAVE_PATH for
 * playerId through ListenerRegistry, sets seven integer entries, serializes the object and writes
 * it back. Each of the three outcomes is posted to the UI thread as its own Runnable:
 * DeferredAction when parsing yields null, ActivateMemberClickListener with the write result, or
 * ActionTask carrying the exception. The same dialog is passed to each outcome so the UI side can
 * update or close it.
 */
package app.game.dialogs;

import androidx.appcompat.app.AlertDialog;

import androidx.constraintlayout.motion.widget.DeferredAction;

import app.response.Endpoints;
import storage.ListenerRegistry;

import bom.game.tools.activities.games.PubgActivity;
import game.tools.utils.ActionTask;
import bom.library.sav.file.Data.Gvas;
import bom.library.sav.file.SavFile;

public final class SaveModifyTask implements Runnable {
    public final AlertDialog dialog;
    public final PubgActivity activity;
    /**
     * Not used by the task itself; it is passed through unchanged to the success listener.
     */
    public final boolean flag;
    /**
     * valueA is written to two keys and valueB to four keys.
     */
    public final int valueA;
    public final int valueB;

    public SaveModifyTask(PubgActivity activity, int valueA, int valueB, boolean flag, AlertDialog dialog) {
        this.activity = activity;
        this.valueA = valueA;
        this.valueB = valueB;
        this.flag = flag;
        this.dialog = dialog;
    }

    // Writes the integer values into the player's save file and reports the result on the UI thread.
    @Override
    public final void run() {
        ListenerRegistry registry = ListenerRegistry.of(String.format(Endpoints.SAVE_PATH.get(), activity.playerId));
        try {
            Gvas gvas = SavFile.readToObject(registry.getPath());
            // A null result stops the task before any change, so nothing is written to the file.
            if (gvas == null) {
                activity.runOnUiThread(new DeferredAction(15, activity, dialog));
                return;
            }
            String key = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            // The first key always receives the constant 4, whatever values were given.
            SavFile.modifyInt(gvas, key, 4);
            String key2 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            SavFile.modifyInt(gvas, key2, valueA);
            String key3 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            SavFile.modifyInt(gvas, key3, valueA);
            String key4 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            SavFile.modifyInt(gvas, key4, valueB);
            String key5 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            SavFile.modifyInt(gvas, key5, valueB);
            String key6 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            SavFile.modifyInt(gvas, key6, valueB);
            String key7 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            SavFile.modifyInt(gvas, key7, valueB);
            // Serialization happens only after all seven changes, so if any modifyInt throws,
            // registry.write is not reached.
            byte[] bytes = SavFile.writeObject(gvas);
            boolean written = registry.write(bytes);
            // The boolean from write lets the UI side report success or failure.
            activity.runOnUiThread(new ActivateMemberClickListener(activity, written, flag, dialog, 2));
        } catch (Exception e) {
            activity.runOnUiThread(new ActionTask(activity, e, dialog, 7));
        }
    }
}

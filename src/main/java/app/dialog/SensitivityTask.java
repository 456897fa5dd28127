/*
 * Applies edited sensitivity values to the player's save file, one step per kind, and posts each
 * result back to the UI thread. Kind 0 reads the save, writes changed entries as floats, and
 * writes the file back only if something changed. It then queues SettingsApplyTask, this class
 * with kind 1 or 2, or ErrorTask. Kinds 1 and 2 close the dialog and show a message.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.SensitivityActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.ErrorTask;
import game.tools.utils.MessageUtils;
import game.tools.utils.SettingsApplyTask;
import bom.library.sav.file.Data.Gvas;
import bom.library.sav.file.SavFile;

import java.util.List;

import model.SensitivityEntry;
import app.response.Endpoints;
import storage.ListenerRegistry;

public final class SensitivityTask implements Runnable {
    public final AlertDialogWrapper wrapper;
    public final AlertDialog alertDialog;
    public final int kind;

    public SensitivityTask(AlertDialogWrapper wrapper, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.alertDialog = alertDialog;
    }

    // 0 writes the changed entries to the save file, 1 runs when nothing changed, others when the save could not be read
    @Override
    public final void run() {
        switch (kind) {
            case 1:
                SensitivityActivity activity = (SensitivityActivity) wrapper.primary;
                SensitivityActivity.closeDialog(activity, alertDialog);
                MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                break;
            case 0:
                int changed;
                Exception error;
                SensitivityActivity screen = (SensitivityActivity) wrapper.primary;
                // Same save path as the repair branch in ChoiceClickListener: the Endpoints format
                // string filled in with the player id.
                ListenerRegistry saveFile = ListenerRegistry.of(String.format(Endpoints.INSTANCE.get(), screen.playerId));
                int i = 0;
                try {
                    Gvas save = SavFile.readToObject(saveFile.getPath());
                    // An unreadable save leads to kind 2, the failure message, and nothing is
                    // written.
                    if (save == null) {
                        screen.runOnUiThread(new SensitivityTask(wrapper, alertDialog, 2));
                        return;
                    }
                    List<SensitivityEntry> entries = screen.settings.entries;
                    // When sync is enabled, an integer field is set to 4 before the entries are
                    // applied.
                    if (screen.isSyncEnabled()) {
                        SavFile.modifyInt(save, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 4);
                    }
                    changed = 0;
                    while (i < entries.size()) {
                        SensitivityEntry entry = entries.get(i);
                        int value = entry.value;
                        String name = entry.key;
                        // An entry is skipped when it equals its default or is zero, so zero is
                        // never written. For example, value 150 with default 100 writes 1.5f under
                        // its key, and with sync on also under the key plus a suffix.
                        if (value != entry.defaultValue && value != 0) {
                            changed++;
                            float newValue = value / 100.0f;
                            SavFile.modifyFloat(save, name, newValue);
                            if (screen.isSyncEnabled()) {
                                SavFile.modifyFloat(save, name + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), newValue);
                            }
                        }
                        i++;
                    }
                    // The file is rewritten only when at least one entry changed, and whether the
                    // write succeeded is passed to SettingsApplyTask kind 3.
                    if (changed != 0) {
                        boolean written = saveFile.write(SavFile.writeObject(save));
                        screen.runOnUiThread(new SettingsApplyTask(wrapper, alertDialog, written, 3));
                        return;
                    } else {
                        screen.runOnUiThread(new SensitivityTask(wrapper, alertDialog, 1));
                        return;
                    }
                } catch (Exception e) {
                    // Any exception from reading, editing or writing ends here and is reported
                    // through ErrorTask kind 6. The returns inside the try skip this report.
                    error = e;
                }
                screen.runOnUiThread(new ErrorTask(wrapper, alertDialog, error, 6));
                return;
            default:
                // Reached with kind 2, which kind 0 posts when the save could not be parsed.
                SensitivityActivity failedScreen = (SensitivityActivity) wrapper.primary;
                SensitivityActivity.closeDialog(failedScreen, alertDialog);
                MessageUtils.showMessage(failedScreen, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                break;
        }
    }
}

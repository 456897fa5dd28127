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
        AlertDialog dialog = alertDialog;
        AlertDialogWrapper alertWrapper = wrapper;
        switch (kind) {
            case 1:
                SensitivityActivity activity = (SensitivityActivity) alertWrapper.primary;
                SensitivityActivity.closeDialog(activity, dialog);
                MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                break;
            case 0:
                int changed;
                Exception ex;
                alertWrapper.getClass();
                String template = Endpoints.INSTANCE.get();
                Object[] playerId = new Object[1];
                SensitivityActivity activity1 = (SensitivityActivity) alertWrapper.primary;
                playerId[0] = activity1.playerId;
                ListenerRegistry sensitiveFile = ListenerRegistry.of(String.format(template, playerId));
                int i = 0;
                try {
                    Gvas readObject = SavFile.readToObject(sensitiveFile.getPath());
                    if (readObject == null) {
                        activity1.runOnUiThread(new SensitivityTask(alertWrapper, dialog, 2));
                        return;
                    }
                    List<SensitivityEntry> entries = activity1.settings.entries;
                    if (activity1.isSyncEnabled()) {
                        SavFile.modifyInt(readObject, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 4);
                    }
                    changed = 0;
                    while (i < entries.size()) {
                        SensitivityEntry sensitiveEntry = entries.get(i);
                        int value = sensitiveEntry.value;
                        String name = sensitiveEntry.key;
                        if (value != sensitiveEntry.defaultValue && value != 0) {
                            changed++;
                            float newValue = value / 100.0f;
                            SavFile.modifyFloat(readObject, name, newValue);
                            if (activity1.isSyncEnabled()) {
                                SavFile.modifyFloat(readObject, name + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), newValue);
                            }
                        }
                        i++;
                    }
                    if (changed != 0) {
                        boolean b = sensitiveFile.write(SavFile.writeObject(readObject));
                        activity1.runOnUiThread(new SettingsApplyTask(alertWrapper, dialog, b, 3));
                        return;
                    } else {
                        activity1.runOnUiThread(new SensitivityTask(alertWrapper, dialog, 1));
                        return;
                    }
                } catch (Exception e) {
                    ex = e;
                }
                activity1.runOnUiThread(new ErrorTask(alertWrapper, dialog, ex, 6));
                return;
            default:
                SensitivityActivity activity2 = (SensitivityActivity) alertWrapper.primary;
                SensitivityActivity.closeDialog(activity2, dialog);
                MessageUtils.showMessage(activity2, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                break;
        }
    }
}

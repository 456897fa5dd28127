/*
 * Handles the wide-angle toggle. Turning it on creates a dialog and passes a SensitivityApplyTask
 * to the login check, which receives the same lock flag, registry, key and value. Turning it off
 * can disable the toggle, then deletes the file at the key and creates it again.
 */
package app.dialog;

import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;

import storage.ListenerRegistry;

public final class SensitivityCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final IPadSuperWideAngleActivity host;
    public final boolean lockToggle;
    public final ListenerRegistry registry;
    public final String key;
    public final int value;

    public SensitivityCheckListener(IPadSuperWideAngleActivity activity, boolean lockToggle, ListenerRegistry registry, String key, int value) {
        this.host = activity;
        this.lockToggle = lockToggle;
        this.registry = registry;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i = IPadSuperWideAngleActivity.CODE;
        boolean lock = this.lockToggle;
        String fileKey = this.key;
        IPadSuperWideAngleActivity activity = this.host;
        if (isChecked) {
            AlertDialog createDialog = activity.createDialog();
            String signerKey = RequestSigner.KEY;
            // The apply step is not run here. It is handed to checkLogin together with the dialog
            // just created, so the task can close that dialog.
            SignerHolder.INSTANCE.checkLogin(activity, createDialog, new SensitivityApplyTask(activity, lock, createDialog, this.registry, fileKey, this.value));
            return;
        }
        // When lockToggle is set, switching off also disables the toggle, so the user cannot
        // switch it back on from this screen.
        if (lock) {
            activity.binding.toggle.setEnabled(false);
        }
        activity.getClass();
        // The off path looks the file up again by key instead of using the registry field, then
        // calls delete and create in that order.
        ListenerRegistry file = ListenerRegistry.of(fileKey);
        file.delete();
        file.create();
    }
}

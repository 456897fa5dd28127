/*
 * Callback for the member gate of the wide-angle screen's check boxes, built with the file
 * registry, the value to write and the busy dialog. onConfirm writes the value as decimal text on
 * a new thread and posts back to dismiss the dialog and report the outcome; onCancel closes the
 * dialog and unchecks the matching box. lockToggle picks the variant: when true, the box is
 * checkBox2 and the toggle's enabled state follows the write result.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import game.tools.utils.MessageUtils;
import game.tools.utils.RequestCallback;

import com.bumptech.glide.StylesUtils;
import storage.ListenerRegistry;

/** The member gate's callback of an iPad wide-angle check box: writes its value, or unchecks it. */
public final class SensitivityApplyTask implements RequestCallback {
    public final IPadSuperWideAngleActivity activity;
    public final boolean lockToggle;
    public final AlertDialog dialog;
    public final ListenerRegistry registry;
    public final String key;
    public final int value;

    public SensitivityApplyTask(IPadSuperWideAngleActivity activity, boolean lockToggle, AlertDialog dialog, ListenerRegistry registry, String key, int value) {
        this.activity = activity;
        this.lockToggle = lockToggle;
        this.dialog = dialog;
        this.registry = registry;
        this.key = key;
        this.value = value;
    }

    /** Writes the value on a worker; the locked toggle is enabled when it was written. */
    @Override
    public void onConfirm() {
        new Thread(() -> {
            // saveAs receives the decimal text, e.g. value 90 is written as "90".
            boolean written = registry.saveAs(String.valueOf(value));
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                MessageUtils.showMessage(activity, written
                        ? StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                        : StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                if (lockToggle) {
                    activity.binding.toggle.setEnabled(written);
                }
            });
        }).start();
    }

    /** The gate refused: the check box goes back off. */
    @Override
    public void onCancel() {
        dialog.dismiss();
        (lockToggle ? activity.binding.checkBox2 : activity.binding.checkBox).setChecked(false);
    }
}

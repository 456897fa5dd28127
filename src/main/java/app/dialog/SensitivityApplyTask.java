package app.dialog;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import game.tools.utils.RequestCallback;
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

    @Override
    public void onConfirm() {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override
    public void onCancel() {
        throw new UnsupportedOperationException("issue 5");
    }
}

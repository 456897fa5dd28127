package app.dialog;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;
import game.tools.utils.MessageUtils;

import app.grammar.ImageHeaderUtils;

public final class DismissTask implements Runnable {
    public final Object target;
    public final boolean enabled;
    public final boolean confirmed;
    public final boolean force;
    public final AlertDialog alertDialog;
    public final int kind;

    public DismissTask(GameForPeaceActivity target, boolean enabled, boolean confirmed, boolean force, AlertDialog alertDialog) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
        this.confirmed = confirmed;
        this.force = force;
        this.alertDialog = alertDialog;
    }

    public DismissTask(com.bumptech.glide.WideAngleSaveTask target, AlertDialog alertDialog, boolean enabled, boolean confirmed, boolean force) {
        this.kind = 0;
        this.target = target;
        this.alertDialog = alertDialog;
        this.enabled = enabled;
        this.confirmed = confirmed;
        this.force = force;
    }

    @Override
    public final void run() {
        boolean isConfirmed = this.confirmed;
        boolean isEnabled = this.enabled;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                com.bumptech.glide.WideAngleSaveTask dialogHolder = (com.bumptech.glide.WideAngleSaveTask) obj;
                dialogHolder.getClass();
                this.alertDialog.dismiss();
                ImageHeaderUtils resultHandler = (ImageHeaderUtils) dialogHolder.target;
                if (isEnabled && isConfirmed && this.force) {
                    IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) resultHandler.third;
                    String decode = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    int i = IPadSuperWideAngleActivity.CODE;
                    activity.getClass();
                    MessageUtils.showMessage(activity, decode);
                    return;
                } else {
                    IPadSuperWideAngleActivity activity2 = (IPadSuperWideAngleActivity) resultHandler.third;
                    String decode2 = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    int i2 = IPadSuperWideAngleActivity.CODE;
                    activity2.getClass();
                    MessageUtils.showMessage(activity2, decode2);
                    ((IPadSuperWideAngleActivity) resultHandler.third).binding.toggle.setChecked(false);
                    return;
                }
            default:
                String tag = GameForPeaceActivity.EMPTY_VALUE;
                GameForPeaceActivity activity3 = (GameForPeaceActivity) obj;
                activity3.getClass();
                if (isEnabled) {
                    if (isConfirmed) {
                        MessageUtils.showMessage(activity3, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        if (this.force) {
                            activity3.openPath(activity3.pendingTarget);
                        }
                    } else {
                        MessageUtils.showMessage(activity3, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        activity3.binding.confirmButton.callOnClick();
                    }
                } else {
                    MessageUtils.showMessage(activity3, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    activity3.binding.confirmButton.callOnClick();
                }
                this.alertDialog.dismiss();
                return;
        }
    }
}

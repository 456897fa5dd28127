/*
 * Closes a dialog and reports the outcome of an earlier step, with the behaviour fixed by which
 * constructor was used. The WideAngleSaveTask constructor sets kind 0: the result goes to the
 * wide-angle screen, reached through the task's target. The GameForPeaceActivity constructor sets
 * kind 1: the result goes to that screen, which may open its pending path or press its confirm
 * button again. The three boolean flags come from the caller, and together they choose the message
 * and any follow-up action.
 */
package app.dialog;

import com.bumptech.glide.WideAngleSaveTask;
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
    /**
     * Set only by the constructors, so the constructor chosen decides which branch run takes.
     */
    public final int kind;

    public DismissTask(GameForPeaceActivity target, boolean enabled, boolean confirmed, boolean force, AlertDialog alertDialog) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
        this.confirmed = confirmed;
        this.force = force;
        this.alertDialog = alertDialog;
    }

    public DismissTask(WideAngleSaveTask target, AlertDialog alertDialog, boolean enabled, boolean confirmed, boolean force) {
        this.kind = 0;
        this.target = target;
        this.alertDialog = alertDialog;
        this.enabled = enabled;
        this.confirmed = confirmed;
        this.force = force;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WideAngleSaveTask saveTask = (WideAngleSaveTask) target;
                this.alertDialog.dismiss();
                // Case 0 reaches the activity in two casts: saveTask.target must be an
                // ImageHeaderUtils, and its third field must be an IPadSuperWideAngleActivity.
                ImageHeaderUtils gate = (ImageHeaderUtils) saveTask.target;
                // The success message is shown only when all three flags are true. For example,
                // enabled and confirmed true with force false takes the else branch, which shows
                // the other message and unchecks the toggle so it does not stay on.
                if (enabled && confirmed && this.force) {
                    IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) gate.third;
                    String message = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    MessageUtils.showMessage(activity, message);
                    return;
                } else {
                    IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) gate.third;
                    String message = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    MessageUtils.showMessage(activity, message);
                    activity.binding.toggle.setChecked(false);
                    return;
                }
            default:
                String tag = GameForPeaceActivity.EMPTY_VALUE;
                GameForPeaceActivity activity = (GameForPeaceActivity) target;
                // If enabled and confirmed are both true, a message is shown, and pendingTarget is
                // opened only when force is also true. In every other case a different message is
                // shown and confirmButton is pressed from code, which runs its click handler
                // again.
                if (enabled) {
                    if (confirmed) {
                        MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        if (this.force) {
                            activity.openPath(activity.pendingTarget);
                        }
                    } else {
                        MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        activity.binding.confirmButton.callOnClick();
                    }
                } else {
                    MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    activity.binding.confirmButton.callOnClick();
                }
                // This branch closes the dialog last, after its follow-up actions; case 0 closes
                // it first.
                this.alertDialog.dismiss();
                return;
        }
    }
}

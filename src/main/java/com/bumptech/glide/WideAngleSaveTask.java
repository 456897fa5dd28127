/*
 * Writes one of the activity's two files on a worker thread and reports the outcome back on the
 * activity's UI thread. Kind 1 reads the activity and dialog from the third and first fields of an
 * ImageHeaderUtils, and kind 2 reads them from an ActivityHolder. On success, kind 1 posts a
 * DismissTask and kind 2 dismisses the dialog and shows a message. On failure, both post a
 * DeferredAction (8 or 9) carrying this task and the dialog.
 */
package com.bumptech.glide;

import androidx.constraintlayout.motion.widget.DeferredAction;
import androidx.appcompat.app.AlertDialog;

import app.dialog.ActivityHolder;
import app.dialog.DismissTask;
import app.grammar.ImageHeaderUtils;
import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import game.tools.utils.MessageUtils;
import storage.ListenerRegistry;

/**
 * The iPad wide-angle file work of a switch, run on a worker once the member gate let it through:
 * kind 1 for the first switch (its gate is an ImageHeaderUtils), 2 for the second (an ActivityHolder).
 */
public final class WideAngleSaveTask implements Runnable {
    public final int kind;
    public final Object target;

    public WideAngleSaveTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind other than 1 takes the ActivityHolder branch, so a target of another type
        // fails there with a ClassCastException.
        if (kind == 1) {
            ImageHeaderUtils gate = (ImageHeaderUtils) target;
            IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) gate.third;
            AlertDialog dialog = (AlertDialog) gate.first;
            ListenerRegistry file = ListenerRegistry.of(activity.path(IPadSuperWideAngleActivity.FILE_A));
            if (file.saveAs(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) {
                // file.exists() is read after saveAs returns, so DismissTask receives the file's
                // state as it stands once written.
                activity.runOnUiThread(new DismissTask(this, dialog, true, file.exists(), true));
            } else {
                activity.runOnUiThread(new DeferredAction(8, this, dialog));
            }
        } else {
            ActivityHolder holder = (ActivityHolder) target;
            IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) holder.activity;
            ListenerRegistry file = ListenerRegistry.of(activity.path(IPadSuperWideAngleActivity.FILE_B));
            if (file.saveAs(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) {
                // Dismissing the dialog and showing the message both touch views, so they are
                // posted to the UI thread rather than run on this worker.
                activity.runOnUiThread(() -> {
                    holder.dialog.dismiss();
                    MessageUtils.showMessage(activity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                });
            } else {
                activity.runOnUiThread(new DeferredAction(9, this, holder.dialog));
            }
        }
    }
}

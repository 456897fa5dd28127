/*
 * Dismisses the dialog first, then toasts the exception's message using the wrapper's primary
 * object as the Context; a primary that is not a Context throws ClassCastException.
 */
package game.tools.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Closes the busy dialog of the sensitivity save and shows why it failed. */
public final class ErrorTask implements Runnable {
    public final AlertDialogWrapper wrapper;
    public final AlertDialog dialog;
    public final Exception exception;
    public final int kind;

    public ErrorTask(AlertDialogWrapper wrapper, AlertDialog dialog, Exception exception, int kind) {
        this.wrapper = wrapper;
        this.dialog = dialog;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismiss();
        MessageUtils.showMessage((Context) wrapper.primary, exception.getMessage());
    }
}

/*
 * Both the DialogInterface argument and which are ignored. Whatever button this listener is
 * attached to, it always dismisses the stored wrapper.
 */
package callbacks;

import android.content.DialogInterface;

import game.tools.utils.AlertDialogWrapper;

/** Closes the player lookup's result dialog. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlertDialogWrapper callback;
    public final AlertDialogWrapper dialog;

    public NegativeClickListener(int kind, AlertDialogWrapper callback, AlertDialogWrapper dialog) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}

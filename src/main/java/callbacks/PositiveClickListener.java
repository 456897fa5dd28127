/*
 * onClick ignores its DialogInterface and which arguments and always dismisses the wrapper given
 * at construction.
 */
package callbacks;

import android.content.DialogInterface;

import game.tools.utils.AlertDialogWrapper;

/** Closes the player lookup's result dialog. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final AlertDialogWrapper dialog;
    public final int kind;

    public PositiveClickListener(AlertDialogWrapper dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}

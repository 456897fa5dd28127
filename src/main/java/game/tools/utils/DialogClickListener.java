/*
 * A button listener that dismisses the dialog it was pressed on, whichever button was pressed,
 * after storing a target object and an int kind given at construction.
 */
package game.tools.utils;

import android.content.DialogInterface;

/** Closes a result or info dialog; the target is the dialog's wrapper or the screen that showed it. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

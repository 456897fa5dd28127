/*
 * Runs on the UI thread to close the busy dialog and then tell the user whether the PUBG save was
 * written. The constructor only stores its arguments, and run uses the activity, the dialog and
 * the written result.
 */
package app.game.dialogs;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.games.PubgActivity;
import game.tools.utils.MessageUtils;

import com.bumptech.glide.StylesUtils;

/** Reports on the UI thread whether the PUBG save was written, and closes the busy dialog. */
public final class ActivateMemberClickListener implements Runnable {
    public final PubgActivity activity;
    public final boolean written;
    public final boolean flag;
    public final AlertDialog dialog;
    public final int kind;

    public ActivateMemberClickListener(PubgActivity activity, boolean written, boolean flag, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.written = written;
        this.flag = flag;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The dialog is dismissed first, so the message shows with no busy dialog left on screen,
        // whichever result is reported.
        dialog.dismiss();
        // The written flag picks one of two hidden strings, one for success and one for failure,
        // and the message is shown against the activity.
        MessageUtils.showMessage(activity, written
                ? StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                : StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
    }
}

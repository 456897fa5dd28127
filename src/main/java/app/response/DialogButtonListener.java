/*
 * Handles a dialog button click by dismissing the dialog and finishing the activity. Mode 0 first
 * starts a new MainActivity, so the screen is relaunched. Every other mode only closes it.
 * ServerResponseHandler builds these listeners with modes 2 to 5, so in the code shown each of
 * those buttons ends the activity.
 */
package app.response;

import android.content.DialogInterface;
import android.content.Intent;

import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    
    public final int mode;
    
    public final AlertDialogWrapper alertDialog;
    
    public DialogButtonListener(MainActivity activity, AlertDialogWrapper alertDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    

@Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode is fixed at construction. Cases 1 to 4 and the default case do exactly the same
        // thing.
        switch (mode) {
            case 0: {
                // The dialog is dismissed before finish() so it does not outlive the activity
                // whose window it is attached to.
                alertDialog.dismiss();
                // The replacement MainActivity is started before this one finishes, so the
                // relaunch is queued while the current instance still exists.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case 1: {
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            case 2: {
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            case 3: {
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            case 4: {
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                alertDialog.dismiss();
                activity.finish();
                break;
            }

        }
    }

   
}

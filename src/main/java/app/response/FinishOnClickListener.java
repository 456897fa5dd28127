/*
 * Dismisses its dialog on click and finishes the activity. Unless forced is set, it first calls
 * showMain, so a forced dialog simply ends the activity.
 */
package app.response;

import android.content.DialogInterface;

import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final boolean forced;
    
    public final MainActivity activity;
    
    public final AlertDialogWrapper alertDialog;
    
    public FinishOnClickListener(MainActivity activity, AlertDialogWrapper alertDialog, boolean forced) {
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.forced = forced;
    }
    
@Override
    public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
        // forced true skips showMain entirely.
        if (!forced) {
            activity.showMain();
        }
        activity.finish();
    }
    
}

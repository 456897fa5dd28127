package app.response;

import android.content.DialogInterface;
import android.content.Intent;

import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;
    
    public final int mode;
    
    public final AlertDialogWrapper alertDialog;
    
    public DialogButtonListener(MainActivity mainActivity, AlertDialogWrapper alertDialog, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
        this.alertDialog = alertDialog;
    }

    

@Override
    public void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0: {
                var activity = mainActivity;
                alertDialog.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case 1: {
                var activity = mainActivity;
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            case 2: {
                var activity = mainActivity;
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            case 3: {
                var activity = mainActivity;
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            case 4: {
                var activity = mainActivity;
                alertDialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                var activity = mainActivity;
                alertDialog.dismiss();
                activity.finish();
                break;
            }

        }
    }

   
}

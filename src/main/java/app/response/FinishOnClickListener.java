package app.response;

import android.content.DialogInterface;

import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final boolean showMain;
    
    public final MainActivity mainActivity;
    
    public final AlertDialogWrapper alertDialog;
    
    public FinishOnClickListener(MainActivity mainActivity, AlertDialogWrapper alertDialog, boolean showMain) {
        this.mainActivity = mainActivity;
        this.alertDialog = alertDialog;
        this.showMain = showMain;
    }
    
@Override
    public void onClick(DialogInterface dialog, int i) {
        var activity = mainActivity;
        alertDialog.dismiss();
        if (!showMain) {
            activity.showMain();
        }
        activity.finish();
    }
    
}

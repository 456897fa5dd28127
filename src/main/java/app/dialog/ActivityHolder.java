/*
 * Holder of an Activity that answers both view clicks and the member gate's confirm or cancel.
 * Clicks branch on kind: 0 finishes the screen and any other value starts ActivateMemberActivity.
 * onConfirm starts a worker running WideAngleSaveTask kind 2 with this holder, and onCancel closes
 * the dialog and unchecks switch B, so activity must then be the wide-angle screen.
 */
package app.dialog;

import com.bumptech.glide.WideAngleSaveTask;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import bom.game.tools.activities.normal.ActivateMemberActivity;
import game.tools.utils.RequestCallback;

/**
 * Holds a screen. As a click listener, kind 0 closes it and kind 1 opens member activation. As the
 * member gate's callback of the iPad screen's second switch it runs the file work or unchecks the switch.
 */
public final class ActivityHolder implements View.OnClickListener, RequestCallback {
    public final Activity activity;
    public final int kind;
    /**
     * Assigned after construction; onCancel dismisses it, so it must be set before the gate can
     * cancel.
     */
    public AlertDialog dialog;

    public ActivityHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, ActivateMemberActivity.class));
        }
    }

    @Override
    public void onConfirm() {
        new Thread(new WideAngleSaveTask(2, this)).start();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        ((IPadSuperWideAngleActivity) activity).binding.switchB.setChecked(false);
    }
}

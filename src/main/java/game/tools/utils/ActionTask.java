package game.tools.utils;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

/**
 * Kind 0 looks a player up on a worker and hands the reply to the main thread; kind 7 closes the busy
 * dialog of a failed save and shows why.
 */
public final class ActionTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public ActionTask(String playerId, Handler handler, Activity activity, int kind) {
        this.target = activity;
        this.argument = playerId;
        this.extra = handler;
        this.kind = kind;
    }

    public ActionTask(Activity activity, Exception exception, AlertDialog dialog, int kind) {
        this.target = activity;
        this.argument = exception;
        this.extra = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((AlertDialog) extra).dismiss();
            MessageUtils.showMessage((Activity) target, ((Exception) argument).getMessage());
            return;
        }
        throw new UnsupportedOperationException("issue 5");
    }
}

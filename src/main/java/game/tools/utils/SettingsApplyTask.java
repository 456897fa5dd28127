package game.tools.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.u6e6u6d6u6e0_2;

import app.grammar.GrammarLoader;

/**
 * Kinds 2, 3 and 7 report a save on the UI thread (save editor, sensitivity, competition FPS);
 * kinds 5 and 6 apply or restore a game's settings on a worker (Delta Force, Game for Peace).
 */
public final class SettingsApplyTask implements Runnable {
    public final Object target;
    public final AlertDialog dialog;
    public final boolean flag;
    public final int kind;

    public SettingsApplyTask(Object target, AlertDialog dialog, boolean flag, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            case 3:
                report((Activity) ((AlertDialogWrapper) target).primary);
                return;
            case 7:
                report((Activity) ((GrammarLoader) target).host);
                return;
            default:
                throw new UnsupportedOperationException("issue 5");
        }
    }

    private void report(Activity activity) {
        dialog.dismiss();
        MessageUtils.showMessage(activity, flag
                ? u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})
                : u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
    }
}

/*
 * Turns clicks in GameForPeaceActivity into one fixed response each, chosen by the action code
 * given at construction. Some codes close the activity or open an editor screen, passing Intent
 * extras built from the activity's playerId and the path templates in Endpoints. Others start a
 * background Runnable on a new thread, or call activity methods for file picking, the wide-angle
 * change and the repair dialog. The listener keeps only the activity and the code, so every click
 * reads playerId as it is at that moment.
 */
package app.game.dialogs;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.CodeEditorActivity;
import bom.game.tools.activities.function.SavEditorActivity;
import bom.game.tools.activities.function.SensitivityActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;

import java.util.ArrayList;

import app.dialog.DialogTask;
import app.response.Endpoints;

import game.tools.utils.ActionTask;
import game.tools.utils.MessageUtils;
import game.tools.utils.SettingsApplyTask;

public final class GameForPeaceClickListener implements View.OnClickListener {
    public final GameForPeaceActivity activity;
    /**
     * Selects the branch in onClick: codes 0 to 12 have their own case, and any other value,
     * negatives included, goes to the default branch.
     */
    public final int action;

    /**
     * The constructor parameter kind is stored as action unchanged.
     */
    public GameForPeaceClickListener(GameForPeaceActivity activity, int kind) {
        action = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                new Thread(new DialogTask(activity)).start();
                return;
            case 2:
                String path = String.format(Endpoints.CODE_PATH.get(), activity.playerId);
                // The editor receives the three code files joined into one extra.
                ArrayList<String> list = new ArrayList<>();
                // Each entry adds a different suffix to the same formatted base path, so all three
                // entries share one prefix built from playerId.
                list.add(path.concat(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
                list.add(path.concat(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
                list.add(path.concat(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
                String playerId = activity.playerId;
                Intent editorIntent = new Intent(activity, CodeEditorActivity.class);
                String filesKey = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                // String.join keeps the list order, so the editor receives the entries in the
                // order they were added.
                editorIntent.putExtra(filesKey, String.join(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), list));
                editorIntent.putExtra(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), playerId);
                activity.startActivity(editorIntent);
                return;
            case 3:
                // Unlike case 11, this case does not check playerId first, so the save path is
                // formatted with whatever value it holds.
                Intent savEditorIntent = new Intent(activity, SavEditorActivity.class);
                savEditorIntent.putExtra(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), String.format(Endpoints.SAVE_PATH.get(), activity.playerId));
                activity.startActivity(savEditorIntent);
                return;
            case 4:
                activity.toIPadSuperWideAngle(view);
                return;
            case 5:
                // The Handler is bound to the main looper so ActionTask can post its results back
                // to the UI thread from its worker thread.
                new Thread(new ActionTask(activity.playerId, new Handler(Looper.getMainLooper()), activity, 0)).start();
                return;
            case 6:
                new Thread(new GameForPeaceTask(activity, 0)).start();
                return;
            case 7:
                activity.pickFile(activity.playerId);
                return;
            case 8:
                MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                return;
            case 9:
                // Only this case calls setupGroups before creating the dialog; otherwise cases 9
                // and 10 differ only in the boolean passed to SettingsApplyTask.
                activity.setupGroups(false);
                // The dialog is created here on the click thread, before the worker starts, and
                // handed to the task so the task can act on it later.
                AlertDialog dialog = activity.createDialog();
                new Thread(new SettingsApplyTask(activity, dialog, true, 6)).start();
                return;
            case 10:
                AlertDialog restoreDialog = activity.createDialog();
                new Thread(new SettingsApplyTask(activity, restoreDialog, false, 6)).start();
                return;
            case 11:
                String player = activity.playerId;
                // TextUtils.isEmpty is true for both null and an empty string, so in either case
                // the sensitivity screen is not opened and a message is shown instead.
                if (TextUtils.isEmpty(player)) {
                    MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                } else {
                    intent = new Intent(activity, SensitivityActivity.class);
                    intent.putExtra(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), player);
                    activity.startActivity(intent);
                }
                return;
            case 12:
                // Cases 12 and default open the same repair dialog and differ only in the
                // argument: the constant GameForPeaceActivity.EMPTY_VALUE here, a separate string
                // below.
                activity.showRepairDialog(GameForPeaceActivity.EMPTY_VALUE);
                return;
            default:
                activity.showRepairDialog(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        }
    }

}

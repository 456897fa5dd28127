/*
 * Chooses its work by kind: the reporting kinds only cast target to reach an Activity, while kind
 * 5 and the default branch do file work through ListenerRegistry off the UI thread and hand the UI
 * step back with runOnUiThread. Any kind besides 2, 3, 5 and 7 takes the Game for Peace branch, so
 * target must then be a GameForPeaceActivity.
 */
package game.tools.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.StylesUtils;

import androidx.constraintlayout.motion.widget.DeferredAction;

import bom.game.tools.activities.games.DeltaForceActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;

import com.google.android.material.chip.ChipGroup;

import app.dialog.DismissTask;
import app.grammar.GrammarLoader;
import app.response.AboutInfoHolder;
import app.response.Endpoints;
import storage.ListenerRegistry;

/**
 * Kinds 2, 3 and 7 report a save on the UI thread (save editor, sensitivity, competition FPS);
 * kinds 5 and 6 apply (flag) or restore a game's settings on a worker: Delta Force's config is written
 * or deleted, Game for Peace's is written from its chip groups (the checked index of each, a line
 * each) or deleted.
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
                // Target must be an AlertDialogWrapper whose primary is an Activity, or the casts
                // throw.
                report((Activity) ((AlertDialogWrapper) target).primary);
                return;
            case 7:
                report((Activity) ((GrammarLoader) target).host);
                return;
            case 5: {
                DeltaForceActivity activity = (DeltaForceActivity) target;
                ListenerRegistry config = ListenerRegistry.of(String.format(Endpoints.MESSAGE.value));
                // flag picks writing or deleting, and done is false when that file operation
                // fails.
                boolean done = flag ? config.saveAs(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) : config.delete();
                // Success reports on the UI thread; failure instead runs DeferredAction kind 12
                // with the activity and the dialog.
                activity.runOnUiThread(done ? () -> report(activity) : new DeferredAction(12, activity, dialog));
                return;
            }
            default: {
                GameForPeaceActivity activity = (GameForPeaceActivity) target;
                ListenerRegistry config = ListenerRegistry.of(String.format(Endpoints.CODE_PATH.get(), activity.playerId));
                boolean done;
                if (flag) {
                    StringBuilder choices = new StringBuilder();
                    for (ChipGroup group : new ChipGroup[]{activity.binding.chipGroup1, activity.binding.chipGroup2, activity.binding.chipGroup3,
                            activity.binding.chipGroup4, activity.binding.chipGroup5, activity.binding.chipGroup6, activity.binding.chipGroup7,
                            activity.binding.chipGroup8, activity.binding.chipGroup9, activity.binding.chipGroup10}) {
                        // Adds one line per group holding the checked chip's index, or -1 if none
                        // is checked; e.g. the first chip in group 1 and the third in group 2
                        // start the text with 0 and 2, giving ten lines in all.
                        choices.append(group.indexOfChild(group.findViewById(group.getCheckedChipId()))).append('\n');
                    }
                    done = config.saveAs(choices.toString());
                } else {
                    // A file that does not exist counts as restored, so restoring twice still
                    // reports success.
                    done = !config.exists() || config.delete();
                }
                // Set before posting, so code run by the posted task can read the path.
                activity.pendingTarget = config.getPath();
                // verified is read now, on the worker, not when the posted task runs.
                activity.runOnUiThread(new DismissTask(activity, AboutInfoHolder.config.verified, done, flag, dialog));
                return;
            }
        }
    }

    private void report(Activity activity) {
        dialog.dismiss();
        MessageUtils.showMessage(activity, flag
                ? StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                : StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
    }
}

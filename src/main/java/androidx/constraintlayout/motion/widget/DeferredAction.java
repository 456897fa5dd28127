/*
 * Runnable that carries a kind plus two untyped slots, target and argument, and casts them to
 * whatever the chosen kind needs, so the constructor call and the kind number must agree or run
 * throws ClassCastException. Most kinds are posted with runOnUiThread to finish work on the main
 * thread: delivering network results to JsonResultCallback or ResponseListener, dismissing busy
 * dialogs and showing messages, opening follow-up dialogs, or forwarding strict-mode violations.
 * Kind 10 instead does file work and then posts SettingsApplyTask back, and every kind without a
 * case, such as 0, 2 or 3, ends up applying Styles to a CodeEditor.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import bom.game.tools.R;
import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import bom.game.tools.activities.function.SavEditorActivity;
import bom.game.tools.activities.function.SensitivityActivity;
import bom.game.tools.activities.games.DeltaForceActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.activities.games.PubgActivity;
import bom.game.tools.databinding.DialogGameForPeaceTuneBinding;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.ConfigStore;
import game.tools.utils.JsonResultCallback;
import game.tools.utils.DialogClickListener;
import game.tools.utils.SettingsApplyTask;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;
import bom.library.sav.file.SavFile;

import com.bumptech.glide.WideAngleSaveTask;
import com.bumptech.glide.StylesUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import java.util.Comparator;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.mmkv.MMKV;

import io.github.rosemoe.sora.widget.CodeEditor;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.ActivityHolder;
import app.dialog.CancelClickListener;
import app.dialog.ChoiceClickListener;
import app.dialog.DialogTask;

import app.game.dialogs.ActionClickListener;

import app.response.AppConfig;
import app.response.AboutInfoHolder;

import app.grammar.ImageHeaderUtils;

import io.github.rosemoe.sora.lang.styling.Styles;
import sorting.SortedListState;
import storage.ListenerRegistry;

/**
 * Runs one of several deferred actions, chosen by the kind passed to the constructor.
 */
public final class DeferredAction implements Runnable {

    public final int kind;
    /**
     * Each branch reads these slots as different types, e.g. kind 7 treats target as a JSONObject
     * and argument as a ResponseListener, while kind 8 treats target as a WideAngleSaveTask and
     * argument as an AlertDialog.
     */
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            }
            case 4: {
                JsonResultCallback callback = (JsonResultCallback) target;
                String response = (String) argument;
                // A JSONException thrown by the callback's own parsing becomes an onError call
                // with its message, so the caller sees a single error path.
                try {
                    callback.onSuccess(response);
                }
                catch (JSONException exception) {
                    callback.onError(exception.getMessage());
                }
                return;
            }
            case 5: {
                // Kind 5 reports a failed request by passing only the IOException's message to
                // onError.
                String message = ((IOException) argument).getMessage();
                ((JsonResultCallback) target).onError(message);
                return;
            }
            case 6: {
                ((ResponseListener) target).onFailure((String) argument);
                return;
            }
            case 7: {
                JSONObject json = (JSONObject) target;
                ResponseListener listener = (ResponseListener) argument;
                try {
                    // Error code -10099 clears the stored values and resets the shared configuration
                    if (json.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == -10099) {
                        MMKV mmkv = MMKV.defaultMMKV();
                        mmkv.remove(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        mmkv.remove(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        mmkv.remove(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        // Clears the shared AboutInfoHolder.config in place, so every holder of
                        // that reference sees ready and enabled false and the ids and tokens null.
                        AppConfig config = AboutInfoHolder.config;
                        config.ready = false;
                        config.userId = null;
                        config.nickname = null;
                        config.token = null;
                        config.enabled = false;
                        config.deviceToken = null;
                        // The listener hears a failure and the method returns before onSuccess, so
                        // this response is never delivered as data.
                        listener.onFailure(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        ConfigStore.getInstance();
                        ConfigStore.reset();
                        return;
                    }
                    // Any other code passes the whole JSON on; a missing code field makes getInt
                    // throw JSONException, which is reported through onFailure.
                    listener.onSuccess(json);
                    return;
                }
                catch (JSONException exception) {
                    listener.onFailure(exception.getMessage());
                }
                return;
            }
            case 8: {
                // Kinds 8 and 9 differ only in the holder inside WideAngleSaveTask.target
                // (ImageHeaderUtils with its third field, or ActivityHolder with its activity) and
                // in which switch, A or B, is unchecked after the dialog closes and the message
                // shows.
                WideAngleSaveTask holder = (WideAngleSaveTask) target;
                ((AlertDialog) argument).dismiss();
                ImageHeaderUtils gate = (ImageHeaderUtils) holder.target;
                IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) gate.third;
                String message = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                MessageUtils.showMessage(activity, message);
                activity.binding.switchA.setChecked(false);
                return;
            }
            case 9: {
                WideAngleSaveTask holder = (WideAngleSaveTask) target;
                ((AlertDialog) argument).dismiss();
                ActivityHolder gate = (ActivityHolder) holder.target;
                IPadSuperWideAngleActivity activity = (IPadSuperWideAngleActivity) gate.activity;
                String message = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                MessageUtils.showMessage(activity, message);
                activity.binding.switchB.setChecked(false);
                return;
            }
            case 10: {
                AlertDialogWrapper wrapper = (AlertDialogWrapper) target;
                SavEditorActivity activity = (SavEditorActivity) wrapper.primary;
                // Serialises the edited data and writes it through ListenerRegistry; the boolean
                // result goes to SettingsApplyTask together with the wrapper and the busy dialog
                // it must close.
                byte[] bytes = SavFile.writeObject(activity.data);
                boolean saved = ListenerRegistry.of(activity.context).write(bytes);
                activity.runOnUiThread(new SettingsApplyTask(wrapper, (AlertDialog) argument, saved, 2));
                return;
            }
            case 11: {
                // Kinds 11 and 13 open a non-cancelable notice with one positive button before
                // dismissing the busy dialog from argument, so the new dialog is already up when
                // the old one closes.
                SensitivityActivity activity = (SensitivityActivity) target;
                AlertDialogWrapper wrapper = new AlertDialogWrapper(activity);
                wrapper.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                // Without cancel, the positive button is the only way to leave the notice.
                wrapper.setCancelable(false);
                wrapper.setMessage(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                wrapper.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ChoiceClickListener(activity, wrapper, 1));
                wrapper.show();
                ((AlertDialog) argument).dismiss();
                return;
            }
            case 12: {
                DeltaForceActivity activity = (DeltaForceActivity) target;
                ((AlertDialog) argument).dismiss();
                MessageUtils.showMessage(activity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                return;
            }
            case 13: {
                GameForPeaceActivity activity = (GameForPeaceActivity) target;
                AlertDialogWrapper wrapper = new AlertDialogWrapper(activity);
                wrapper.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                wrapper.setCancelable(false);
                wrapper.setMessage(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                wrapper.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogClickListener(wrapper, 2));
                wrapper.show();
                ((AlertDialog) argument).dismiss();
                return;
            }
            case 14: {
                // Kind 14 follows DialogTask's file read: task.selectedIndex holds the saved index
                // as a String and argument holds the tune file's ListenerRegistry.
                DialogTask task = (DialogTask) target;
                Activity activity = (GameForPeaceActivity) task.activity;
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_game_for_peace_tune, null, false);
                if (view == null) throw new NullPointerException(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                // The inflated root is itself the ChipGroup, so the same object serves as both
                // root and group when building the binding.
                ChipGroup chipGroup = (ChipGroup) view;
                DialogGameForPeaceTuneBinding binding = new DialogGameForPeaceTuneBinding(chipGroup, chipGroup);
                ((Chip) chipGroup.getChildAt(Integer.parseInt((String) task.selectedIndex))).setChecked(true);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(ContextCompat.getString(activity, R.string.game_for_peace_tune_title));
                builder.setView(chipGroup);
                // The positive button gives ActionClickListener kind 1 the task, the binding and
                // the tune file, everything needed to act on the chosen chip; the negative button
                // only closes the dialog.
                builder.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ActionClickListener(task, binding, (ListenerRegistry) argument, 1));
                builder.setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CancelClickListener(0));
                builder.show();
                return;
            }
            case 15: {
                PubgActivity activity = (PubgActivity) target;
                MessageUtils.showMessage(activity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                ((AlertDialog) argument).dismiss();
                return;
            }
            case 16: {
                ((FragmentStrictMode.Policy) target).getListener$fragment_release().onViolation((Violation) argument);
                return;
            }
            case 17: {
                // Logs the violation with the name held in target, then rethrows it as an
                // unchecked exception on whatever thread runs this.
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String) target, (Violation) argument);
                throw (Violation) argument;
            }
            case 18: {
                SortedListState state = (SortedListState) target;
                // Does nothing once state.sorted is set; otherwise sorts state.list in place with
                // the comparator from argument and then runs state.callback.
                if (state.sorted) return;
                Collections.sort(state.list, (Comparator) argument);
                state.callback.run();
                return;
            }
            default: break;
        }
        ((CodeEditor) target).setStyles((Styles) argument);
    }
}

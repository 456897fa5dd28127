/*
 * Dispatches clicks in PubgActivity according to an action code fixed at construction. Most
 * branches call activity methods or start another screen with extras built from playerId, and case
 * 6 runs ActionTask on a new thread with a main-looper Handler. The default branch builds a repair
 * dialog in place: it inflates the repair layout binding, fills the message from an HTML string
 * resource and hides the first three chips. It then attaches a ChoiceClickListener for the
 * positive button and a CancelClickListener for the negative one.
 */
package app.game.dialogs;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.CancelClickListener;
import app.dialog.ChoiceClickListener;

import bom.game.tools.R;
import bom.game.tools.activities.function.SavEditorActivity;
import bom.game.tools.activities.function.SensitivityActivity;
import bom.game.tools.activities.games.PubgActivity;
import bom.game.tools.databinding.DialogGameForPeaceRepairBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.response.Endpoints;

import game.tools.utils.ActionTask;
import game.tools.utils.MessageUtils;

public final class PubgClickListener implements View.OnClickListener {
    public final PubgActivity activity;
    /**
     * Arrow-style cases do not fall through, so each code runs exactly its own block; codes other
     * than 0 to 6 reach the dialog-building default.
     */
    public final int action;

    public PubgClickListener(PubgActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            // Codes 1 and 2 are the on and off calls of the same busy toggle on the activity.
            case 1 -> {
                activity.setBusy(true);
            }
            case 2 -> {
                activity.setBusy(false);
            }
            case 3 -> activity.pickFile(activity.playerId);
            case 4 -> {
                Intent intent = new Intent(activity, SavEditorActivity.class);
                intent.putExtra(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), String.format(Endpoints.SAVE_PATH.get(), activity.playerId));
                activity.startActivity(intent);
            }
            case 5 -> {
                String playerId = activity.playerId;
                // Both a null and an empty playerId show a message instead of opening
                // SensitivityActivity.
                if (TextUtils.isEmpty(playerId)) {
                    MessageUtils.showMessage(activity, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                } else {
                    Intent intent = new Intent(activity, SensitivityActivity.class);
                    intent.putExtra(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), playerId);
                    activity.startActivity(intent);
                }
            }
            case 6 -> {
                new Thread(new ActionTask(activity.playerId, new Handler(Looper.getMainLooper()), activity, 0)).start();
            }
            default -> {
                DialogGameForPeaceRepairBinding binding = DialogGameForPeaceRepairBinding.inflate(activity.getLayoutInflater());
                // Two arguments are formatted into the resource string before HTML parsing, so any
                // markup in those arguments is parsed along with the resource text.
                Spanned text = Html.fromHtml(activity.getString(R.string.dialog_game_for_peace_repair_description, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY);
                binding.message.setText(text);
                ViewGroup container = binding.chipGroup;
                // getChildAt returns null for a missing index, so this code needs chipGroup to
                // hold at least three children, or setVisibility throws.
                container.getChildAt(0).setVisibility(View.GONE);
                container.getChildAt(1).setVisibility(View.GONE);
                container.getChildAt(2).setVisibility(View.GONE);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                builder.setView(binding.getRoot());
                // The binding is handed to ChoiceClickListener so the positive button's handler
                // can reach the same inflated views that the dialog shows.
                builder.setPositiveButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ChoiceClickListener(activity, binding, 3));
                builder.setNegativeButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CancelClickListener(4));
                // show() runs on the thread that called onClick, which for a View click is the UI
                // thread.
                builder.show();
            }
        }
    }
}

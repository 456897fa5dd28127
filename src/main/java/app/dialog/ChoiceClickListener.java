/*
 * Routes a dialog button press to one of several screens, based on the kind code passed to the
 * constructor. onClick casts the host and the payload according to that kind, so the caller must
 * pass a matching pair: kind 0 needs a SavEditorActivity with an AlertDialogWrapper, kind 1 a
 * SensitivityActivity with an AlertDialogWrapper, kind 2 a SensitivityActivity with a String
 * array, and any other kind a PubgActivity with a repair-dialog binding. A mismatched pair is only
 * caught when the button is pressed, where it throws ClassCastException.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.Html;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.activities.function.SavEditorActivity;
import bom.game.tools.activities.function.SensitivityActivity;
import bom.game.tools.activities.games.PubgActivity;
import bom.game.tools.databinding.DialogGameForPeaceRepairBinding;
import game.tools.utils.AlertDialogWrapper;

import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.response.Endpoints;
import game.tools.utils.DialogClickListener;
import storage.ListenerRegistry;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final BaseAppCompatActivity host;
    public final Object payload;
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 goes to the default (repair)
     * branch.
     */
    public final int kind;

    public ChoiceClickListener(BaseAppCompatActivity host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                // The default branch acts only when the fourth chip in the group is checked;
                // otherwise the press is ignored and the method returns.
                PubgActivity pubgActivity = (PubgActivity) host;
                // the fourth chip of the repair dialog
                if (((Chip) ((DialogGameForPeaceRepairBinding) payload).chipGroup.getChildAt(3)).isChecked()) {
                    String header = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    // The save path is the Endpoints format string filled in with the player id;
                    // SensitivityTask builds the same path to read and write the save.
                    String path = String.format(Endpoints.INSTANCE.get(), pubgActivity.playerId);
                    StringBuilder report = new StringBuilder();
                    ListenerRegistry file = ListenerRegistry.of(path);
                    report.append(header);
                    report.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    // The report gets one line when the file exists but cannot be deleted, another
                    // when the path is a directory, and a third in every other case.
                    if (file.exists() && !file.delete()) {
                        report.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    } else if (file.isDirectory()) {
                        report.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    } else {
                        report.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    }
                    String reportText = report.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})).toString();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(pubgActivity);
                    builder.setTitle(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    // The report is parsed as legacy HTML, so markup in the appended strings is
                    // rendered rather than shown as text.
                    builder.setMessage(Html.fromHtml(reportText + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), Html.FROM_HTML_MODE_LEGACY));
                    // The positive button passes control on to DialogClickListener with kind 3.
                    builder.setPositiveButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogClickListener(pubgActivity, 3));
                    builder.show();
                    return;
                }
                return;
            case 2:
                SensitivityActivity screen = (SensitivityActivity) host;
                // selectedIndex must be a valid index into the payload array, or this throws
                // ArrayIndexOutOfBoundsException; the chosen string is shown first, then parsed
                // and applied.
                int index = screen.selectedIndex;
                String value = ((String[]) payload)[index];
                screen.binding.valueView.setText(value);
                screen.applyValue(SensitivityActivity.parseValue(value));
                break;
            case 1:
                // Kinds 1 and 0 close the wrapped dialog before finishing their activity, so the
                // dialog is not left attached to a finishing screen.
                String tag = SensitivityActivity.TAG;
                SensitivityActivity closingScreen = (SensitivityActivity) host;
                ((AlertDialogWrapper) payload).dismiss();
                closingScreen.finish();
                return;
            case 0:
                SavEditorActivity editorScreen = (SavEditorActivity) host;
                ((AlertDialogWrapper) payload).dismiss();
                editorScreen.finish();
                return;
        }
    }
}

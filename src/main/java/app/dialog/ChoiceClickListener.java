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
    public final int kind;

    public ChoiceClickListener(BaseAppCompatActivity baseAppCompatActivity, Object obj, int i) {
        this.kind = i;
        this.host = baseAppCompatActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object data = this.payload;
        BaseAppCompatActivity activity = this.host;
        switch (this.kind) {
            default:
                int i2 = PubgActivity.FLAG;
                PubgActivity activity2 = (PubgActivity) activity;
                activity2.getClass();
                // the fourth chip of the repair dialog
                if (((Chip) ((DialogGameForPeaceRepairBinding) data).chipGroup.getChildAt(3)).isChecked()) {
                    String header = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    String msg = String.format(Endpoints.INSTANCE.get(), activity2.playerId);
                    StringBuilder sb = new StringBuilder();
                    ListenerRegistry file = ListenerRegistry.of(msg);
                    sb.append(header);
                    sb.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    if (file.exists() && !file.delete()) {
                        sb.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    } else if (file.isDirectory()) {
                        sb.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    } else {
                        sb.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    }
                    String sb2 = sb.append(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})).toString();
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity2);
                    materialAlertDialogBuilder.setTitle(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    materialAlertDialogBuilder.setMessage(Html.fromHtml(sb2 + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 0));
                    materialAlertDialogBuilder.setPositiveButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogClickListener(activity2, 3));
                    materialAlertDialogBuilder.show();
                    return;
                }
                return;
            case 2:
                SensitivityActivity screen = (SensitivityActivity) activity;
                int i3 = screen.selectedIndex;
                String str = ((String[]) data)[i3];
                screen.binding.valueView.setText(str);
                screen.applyValue(SensitivityActivity.parseValue(str));
                break;
            case 1:
                String tag = SensitivityActivity.TAG;
                SensitivityActivity screen2 = (SensitivityActivity) activity;
                screen2.getClass();
                ((AlertDialogWrapper) data).dismiss();
                screen2.finish();
                return;
            case 0:
                int code = SavEditorActivity.CODE;
                SavEditorActivity screen3 = (SavEditorActivity) activity;
                screen3.getClass();
                ((AlertDialogWrapper) data).dismiss();
                screen3.finish();
                return;
        }
    }
}

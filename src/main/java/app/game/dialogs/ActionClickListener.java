package app.game.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;

import bom.game.tools.MainActivity;
import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.activities.normal.AboutActivity;
import bom.game.tools.activities.normal.FrameActivity;
import bom.game.tools.activities.normal.SelectFileModelActivity;
import bom.game.tools.databinding.DialogGameForPeaceRepairBinding;
import bom.game.tools.databinding.DialogGameForPeaceTuneBinding;

import app.dialog.CancelClickListener;
import game.tools.utils.DialogClickListener;
import app.dialog.DialogTask;
import storage.ListenerRegistry;
import model.FileItem;
import app.response.Endpoints;

import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;

import androidx.activity.result.TextBuilder;
import com.bumptech.glide.StylesUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ActionClickListener implements DialogInterface.OnClickListener {
     public final Object host, extra, data;
     public final int kind;

     public ActionClickListener(BaseAppCompatActivity activity, AlertDialogWrapper wrapper, String text, int kind) {
          this.kind = kind;
          this.host = activity;
          this.extra = wrapper;
          this.data = text;
     }

     public ActionClickListener(Object host, Object data, Object extra, int kind) {
          this.kind = kind;
          this.host = host;
          this.data = data;
          this.extra = extra;
     }

     @Override
     public final void onClick(DialogInterface dialogInterface, int which) {
          switch (kind) {
               case 0:
                    String mode = GameForPeaceActivity.EMPTY_VALUE;
                    GameForPeaceActivity activity = (GameForPeaceActivity) host;
                    String emptyValue = GameForPeaceActivity.EMPTY_VALUE;
                    DialogGameForPeaceRepairBinding binding = (DialogGameForPeaceRepairBinding) extra;
                    String message = "";
                    if (((String) data).equals(emptyValue)) {
                         if (((Chip) binding.chipGroup.getChildAt(0)).isChecked()) {
                              message = message + GameForPeaceActivity.formatLabel(StylesUtils.hiddenString(new byte[]{79, 60}, new byte[]{}), String.format(Endpoints.OPTION_1.get(), activity.gameName));
                              message = message + GameForPeaceActivity.formatLine(StylesUtils.hiddenString(new byte[]{99, 116}, new byte[]{}), String.format(Endpoints.OPTION_2.get(), activity.gameName));
                         }
                         if (((Chip) binding.chipGroup.getChildAt(3)).isChecked()) {
                              message = TextBuilder.of(message).append(GameForPeaceActivity.formatLabel(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), String.format(Endpoints.OPTION_4.get(), activity.gameName))).toString();
                         }
                         if (!message.isEmpty()) {
                              MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                              builder.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                              builder.setMessage(Html.fromHtml(message.concat(StylesUtils.hiddenString(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY));
                              builder.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogClickListener(activity, 2));
                              builder.show();
                         }
                    } else {
                         if (((Chip) binding.chipGroup.getChildAt(0)).isChecked()) {
                              message = message + GameForPeaceActivity.formatLine(StylesUtils.hiddenString(new byte[]{126, 81}, new byte[]{}), String.format(Endpoints.OPTION_1.get(), activity.gameName));
                         }
                         if (((Chip) binding.chipGroup.getChildAt(1)).isChecked()) {
                              message = TextBuilder.of(message).append(GameForPeaceActivity.formatLine(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), String.format(Endpoints.OPTION_2.get(), activity.gameName))).toString();
                         }
                         if (((Chip) binding.chipGroup.getChildAt(2)).isChecked()) {
                              message = TextBuilder.of(message).append(GameForPeaceActivity.formatLine(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), String.format(Endpoints.OPTION_3.get(), activity.gameName))).toString();
                         }
                         if (((Chip) binding.chipGroup.getChildAt(3)).isChecked()) {
                              message = TextBuilder.of(message).append(GameForPeaceActivity.formatLine(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), String.format(Endpoints.OPTION_4.get(), activity.gameName))).toString();
                         }
                         if (!message.isEmpty()) {
                              MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                              builder.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                              builder.setMessage(Html.fromHtml(message.concat(StylesUtils.hiddenString(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY));
                              builder.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new CancelClickListener(3));
                              builder.show();
                         }
                    }
                    break;
               case 1:
                    DialogTask dialogTask = (DialogTask) host;
                    DialogGameForPeaceTuneBinding tuneBinding = (DialogGameForPeaceTuneBinding) data;
                    ChipGroup tuneGroup = tuneBinding.chipGroup;
                    GameForPeaceActivity gameActivity = (GameForPeaceActivity) dialogTask.activity;
                    int checkedIndex = tuneGroup.indexOfChild(tuneGroup.findViewById(tuneGroup.getCheckedChipId()));
                    ListenerRegistry registry = (ListenerRegistry) extra;
                    if (registry.delete()) {
                         if (registry.saveAs(StylesUtils.hiddenString(new byte[]{}, new byte[]{}) + checkedIndex + StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) {
                              MessageUtils.showMessage(gameActivity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                         } else {
                              MessageUtils.showMessage(gameActivity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                         }
                    } else {
                         MessageUtils.showMessage(gameActivity, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    }
                    break;
               case 2:
                    AboutActivity aboutActivity = (AboutActivity) host;
                    ((AlertDialogWrapper) extra).dismiss();
                    MessageUtils.showMessage(aboutActivity, (String) data);
                    aboutActivity.finish();
                    break;
               case 3:
                    FrameActivity frameActivity = (FrameActivity) host;
                    Intent intent = new Intent(frameActivity, SelectFileModelActivity.class);
                    intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), (String) data);
                    frameActivity.startActivity(intent);
                    ((AlertDialogWrapper) extra).dismiss();
                    break;
               case 4:
                    FrameActivity itemFrameActivity = (FrameActivity) host;
                    Intent itemIntent = new Intent(itemFrameActivity, SelectFileModelActivity.class);
                    itemIntent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), ((FileItem) data).path);
                    itemFrameActivity.startActivity(itemIntent);
                    ((AlertDialogWrapper) extra).dismiss();
                    break;
               default:
                    MainActivity mainActivity = (MainActivity) host;
                    ((AlertDialogWrapper) extra).dismiss();
                    MessageUtils.showMessage(mainActivity, (String) data);
                    mainActivity.finish();
                    break;
          }
     }
}

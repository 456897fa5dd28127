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

     public ActionClickListener(BaseAppCompatActivity activity, AlertDialogWrapper wrapper, String text, int index) {
          this.kind = index;
          this.host = activity;
          this.extra = wrapper;
          this.data = text;
     }

     public ActionClickListener(Object first, Object second, Object third, int index) {
          this.kind = index;
          this.host = first;
          this.data = second;
          this.extra = third;
     }

     @Override
     public final void onClick(DialogInterface dialogInterface, int which) {
          Object value = data;
          Object other = extra;
          Object owner = host;
          switch (kind) {
               case 0:
                    String mode = GameForPeaceActivity.EMPTY_VALUE;
                    GameForPeaceActivity activity = (GameForPeaceActivity) owner;
                    activity.getClass();
                    String tag = GameForPeaceActivity.EMPTY_VALUE;
                    DialogGameForPeaceRepairBinding binding = (DialogGameForPeaceRepairBinding) other;
                    String message = "";
                    if (((String) value).equals(tag)) {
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
                    DialogTask dialogTask = (DialogTask) owner;
                    dialogTask.getClass();
                    DialogGameForPeaceTuneBinding tuneBinding = (DialogGameForPeaceTuneBinding) value;
                    ChipGroup group = tuneBinding.chipGroup;
                    GameForPeaceActivity responseCallback = (GameForPeaceActivity) dialogTask.activity;
                    responseCallback.getClass();
                    int indexOfChild = group.indexOfChild(group.findViewById(group.getCheckedChipId()));
                    ListenerRegistry registry = (ListenerRegistry) other;
                    if (registry.delete()) {
                         if (registry.saveAs(StylesUtils.hiddenString(new byte[]{}, new byte[]{}) + indexOfChild + StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) {
                              MessageUtils.showMessage(responseCallback, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                         } else {
                              MessageUtils.showMessage(responseCallback, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                         }
                    } else {
                         MessageUtils.showMessage(responseCallback, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    }
                    break;
               case 2:
                    int aboutCode = AboutActivity.DEFAULT_ID;
                    AboutActivity aboutActivity = (AboutActivity) owner;
                    aboutActivity.getClass();
                    ((AlertDialogWrapper) other).dismiss();
                    MessageUtils.showMessage(aboutActivity, (String) value);
                    aboutActivity.finish();
                    break;
               case 3:
                    int frameCode = FrameActivity.CODE;
                    FrameActivity frameActivity = (FrameActivity) owner;
                    frameActivity.getClass();
                    Intent intent = new Intent(frameActivity, SelectFileModelActivity.class);
                    intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), (String) value);
                    frameActivity.startActivity(intent);
                    ((AlertDialogWrapper) other).dismiss();
                    break;
               case 4:
                    int itemFrameCode = FrameActivity.CODE;
                    FrameActivity itemFrameActivity = (FrameActivity) owner;
                    itemFrameActivity.getClass();
                    Intent itemIntent = new Intent(itemFrameActivity, SelectFileModelActivity.class);
                    itemIntent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), ((FileItem) value).path);
                    itemFrameActivity.startActivity(itemIntent);
                    ((AlertDialogWrapper) other).dismiss();
                    break;
               default:
                    int mainCode = MainActivity.DEFAULT_VALUE;
                    MainActivity mainActivity = (MainActivity) owner;
                    mainActivity.getClass();
                    ((AlertDialogWrapper) other).dismiss();
                    MessageUtils.showMessage(mainActivity, (String) value);
                    mainActivity.finish();
                    break;
          }
     }
}

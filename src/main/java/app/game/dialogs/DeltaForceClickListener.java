package app.game.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.CodeEditorActivity;
import bom.game.tools.activities.games.DeltaForceActivity;

import app.response.Endpoints;

import game.tools.utils.SettingsApplyTask;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;

public final class DeltaForceClickListener implements View.OnClickListener {
     public final DeltaForceActivity activity;

     public final int kind;

     public DeltaForceClickListener(DeltaForceActivity activity, int kind) {
          this.kind = kind;
          this.activity = activity;
     }

     @Override
     public final void onClick(View view) {
          switch (kind) {
               case 0:
                    AlertDialog dialog = activity.createDialog();
                    new Thread(new SettingsApplyTask(activity, dialog, true, 5)).start();
                    return;
               case 1:
                    AlertDialog restoreDialog = activity.createDialog();
                    new Thread(new SettingsApplyTask(activity, restoreDialog, false, 5)).start();
                    break;
               case 2:
                    activity.openPath(activity.filePath);
                    return;
               default:
                    Intent intent = new Intent(activity, CodeEditorActivity.class);
                    intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), activity.filePath);
                    String message = String.format(Endpoints.MESSAGE.value);
                    ArrayList parts = new ArrayList();
                    parts.add(message);
                    StringBuilder joined = new StringBuilder();
                    for (int i = 0; i < parts.size(); i++) {
                         joined.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                         joined.append((String) parts.get(i));
                    }
                    intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), joined.toString().substring(1));
                    activity.startActivity(intent);
                    return;
          }
     }
}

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
     public final DeltaForceActivity host;

     public final int kind;

     public DeltaForceClickListener(DeltaForceActivity activity, int index) {
          this.kind = index;
          this.host = activity;
     }

     @Override
     public final void onClick(View view) {
          DeltaForceActivity activity = host;
          switch (kind) {
               case 0:
                    int enableCode = DeltaForceActivity.CODE;
                    AlertDialog createDialog = activity.createDialog();
                    new Thread(new SettingsApplyTask(activity, createDialog, true, 5)).start();
                    return;
               case 1:
                    int disableCode = DeltaForceActivity.CODE;
                    AlertDialog createDialog2 = activity.createDialog();
                    new Thread(new SettingsApplyTask(activity, createDialog2, false, 5)).start();
                    break;
               case 2:
                    activity.openPath(activity.filePath);
                    return;
               default:
                    int editorCode = DeltaForceActivity.CODE;
                    activity.getClass();
                    Intent intent = new Intent(activity, CodeEditorActivity.class);
                    intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), activity.filePath);
                    String message = String.format(Endpoints.MESSAGE.value);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(message);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < arrayList.size(); i++) {
                         sb.append(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                         sb.append((String) arrayList.get(i));
                    }
                    intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), sb.toString().substring(1));
                    activity.startActivity(intent);
                    return;
          }
     }
}

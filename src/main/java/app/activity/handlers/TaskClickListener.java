/*
 * Submits the code typed on the task screen for the task id given at construction. An empty field
 * only shows a message; otherwise a dialog is created and a request is sent through SignerHolder,
 * with a TaskResponseHandler carrying the task id, the code and the dialog.
 */
package app.activity.handlers;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.normal.TaskActivity;
import game.tools.utils.MessageUtils;
import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    public final int taskId;

    public TaskClickListener(TaskActivity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onClick(View v) {

        EditText input = activity.views.input;
        String code = input.getText().toString();


        // Only null or "" count as empty; whitespace passes.
        boolean empty = TextUtils.isEmpty(code);

        if (empty) {
            String message = hiddenString(new byte[]{}, new byte[]{});
            MessageUtils.showMessage(activity, message);

        } else {


            AlertDialog alertDialog = activity.createDialog();
            String signKey = RequestSigner.KEY;
            String requestPath = hiddenString(new byte[]{}, new byte[]{});

            // The handler dismisses this dialog at the end of its onSuccess and onFailure.
            TaskResponseHandler responseHandler = new TaskResponseHandler(activity, taskId, code, alertDialog);
            // 发起请求
            SignerHolder.INSTANCE.request(requestPath, responseHandler);

        }
    }
}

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
    public final int pageSize;

    public TaskClickListener(TaskActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onClick(View v) {

        TaskActivity activity = this.activity;
        EditText memberInputEdit = activity.views.input;
        String memberInput = memberInputEdit.getText().toString();


        boolean emptyCheckInput = TextUtils.isEmpty(memberInput);

        if (emptyCheckInput) {
            String message = hiddenString(new byte[]{}, new byte[]{});
            MessageUtils.showMessage(activity, message);

        } else {


            AlertDialog alertDialog = activity.createDialog();
            String signKey = RequestSigner.KEY;
            String requestPath = hiddenString(new byte[]{}, new byte[]{});

            TaskResponseHandler responseHandler = new TaskResponseHandler(activity, pageSize, memberInput, alertDialog);
            // 发起请求
            SignerHolder.INSTANCE.request(requestPath, responseHandler);

        }
    }
}

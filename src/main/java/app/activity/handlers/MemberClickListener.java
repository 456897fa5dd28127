/*
 * Handles clicks on the member activation screen by type. Type 0 opens ListActivity with extra 2,
 * and type 1 opens the contact link from AboutInfoHolder.config. Any other value submits the typed
 * code: a non-empty code gets a dialog and a request through SignerHolder, with an
 * ImageHeaderUtils listener that holds this listener, the code and the dialog.
 */
package app.activity.handlers;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.normal.ActivateMemberActivity;
import bom.game.tools.activities.normal.ListActivity;
import game.tools.utils.MessageUtils;
import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;

import app.grammar.ImageHeaderUtils;
import app.response.AboutInfoHolder;

public final class MemberClickListener implements View.OnClickListener {
    public final int type;
    public final ActivateMemberActivity activity;

    public MemberClickListener(ActivateMemberActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                Intent intent = new Intent(activity, ListActivity.class);
                intent.putExtra(hiddenString(new byte[]{}, new byte[]{}), 2);
                activity.startActivity(intent);
                break;
            case 1:
                String contact = AboutInfoHolder.config.contact;
                MessageUtils.openLink(activity, contact);
                break;
            // Reached for every type other than 0 and 1.
            default: {
                EditText input = activity.views.input;
                // Read at click time and not trimmed, so a field of only spaces passes the empty
                // check below.
                String code = input.getText().toString();

                boolean empty = TextUtils.isEmpty(code);
                if (empty) {
                    String message = hiddenString(new byte[]{}, new byte[]{});
                    MessageUtils.showMessage(activity, message);
                } else {

                    AlertDialog alertDialog = activity.createDialog();
                    String signKey = RequestSigner.KEY;
                    String requestPath = hiddenString(new byte[]{}, new byte[]{});

                    // The handler gets both the entered code and the dialog, so the response side
                    // has both.
                    ImageHeaderUtils resultHandler = new ImageHeaderUtils(
                            this,
                            code,
                            alertDialog,
                            2
                    );
                    SignerHolder.INSTANCE.request(requestPath, resultHandler);
                }
                break;
            }
        }
    }
}

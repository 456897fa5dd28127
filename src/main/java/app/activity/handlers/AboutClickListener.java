/*
 * Routes taps on the about screen to one action chosen by the integer type fixed at construction.
 * The actions are opening the notice list, opening links read from AboutInfoHolder.config, or
 * sending a request through SignerHolder.INSTANCE with a dialog-backed listener. Config fields are
 * read at click time, not at construction, so AboutInfoHolder.config must be set before a tap
 * reaches a branch that reads it.
 */
package app.activity.handlers;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.normal.AboutActivity;
import bom.game.tools.activities.normal.ListActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;
import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;

import app.response.AboutInfoHolder;
import app.response.AppConfig;

public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int type;

    /**
     * Every branch ends by storing the same activity, so the object built is identical for any
     * type, and type only matters in onClick.
     */
    public AboutClickListener(AboutActivity activity, int type) {
        this.type = type;
        switch (type) {
            case 3:
                AppConfig configGroup = AboutInfoHolder.config;
                this.activity = activity;
                return;
            default:
                AppConfig configChannel = AboutInfoHolder.config;
                this.activity = activity;
                return;
            case 4:
                AppConfig configUpdate = AboutInfoHolder.config;
                this.activity = activity;
                return;
        }
    }

    /**
     * Sets the same two fields without touching AboutInfoHolder; the boolean is not read.
     */
    public AboutClickListener(AboutActivity activity, int type, boolean b) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Types 0 to 3 have their own branch, and every other value, including 4, falls to the
        // channel branch.
        switch (type) {
            case 0:

                Intent noticeIntent = new Intent(activity, ListActivity.class);
                // The integer 1 goes in as an extra; MemberClickListener starts the same activity
                // with 2 under a key built the same way.
                noticeIntent.putExtra(hiddenString(new byte[]{}, new byte[]{}), 1);
                activity.startActivity(noticeIntent);

                break;
            case 1:
                String url = AboutInfoHolder.config.url;
                MessageUtils.openLink(activity, url);
                break;
            case 2: {
                // The dialog is created before the request and handed to the wrapper that receives
                // the response, so the response side can close it.
                AlertDialog dialog = activity.createDialog();
                String signKey = RequestSigner.KEY;
                String requestPath = hiddenString(new byte[]{}, new byte[]{});

                AlertDialogWrapper responseWrapper = new AlertDialogWrapper(5, this, dialog);
                SignerHolder.INSTANCE.request(requestPath, responseWrapper);

                break;
            }
            case 3: {

                String group = AboutInfoHolder.config.group;
                boolean empty = TextUtils.isEmpty(group);
                // TextUtils.isEmpty is true for both null and "", so a missing group shows a
                // message instead of opening a link.
                if (empty) {
                    String message = hiddenString(new byte[]{}, new byte[]{});
                    MessageUtils.showMessage(activity, message);
                } else {
                    MessageUtils.openLink(activity, group);
                }

                break;
            }
            // Same check as the group branch, applied to config.channel.
            default: {
                String channel = AboutInfoHolder.config.channel;
                boolean channelEmpty = TextUtils.isEmpty(channel);
                if (channelEmpty) {
                    String message = hiddenString(new byte[]{}, new byte[]{});
                    MessageUtils.showMessage(activity, message);
                } else {
                    MessageUtils.openLink(activity, channel);
                }
                break;
            }
        }
    }
}

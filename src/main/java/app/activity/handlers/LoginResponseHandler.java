/*
 * Handles the server reply for three kinds of form submit, chosen by type: 0, 1, or any other
 * value. fillParams sends the same three parameters for every type. On success each type closes
 * the dialog and checks the status. If the status is 0, type 0 returns RESULT_OK and finishes the
 * activity, type 1 clicks the first tab and any other type clicks the second tab. After that every
 * type shows the server message and turns the submit button back on. onFailure does the same for
 * every type.
 */
package app.activity.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.normal.LoginActivity;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;

import com.bumptech.glide.StylesUtils;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements ResponseListener {
    /**
     * 0 and 1 each have their own branch, and every other value, negatives included, takes the
     * default branch.
     */
    public final int type;

    public final AlertDialog dialog;
    public final LoginActivity activity;
    public final String account;
    public final String password;
    /**
     * The code is sent as given, while the password goes through MessageUtils.transform first.
     */
    public final String code;

    /**
     * Every field is final and set once here. No value is checked for null, so a null dialog or
     * activity fails only when a reply arrives.
     */
    public LoginResponseHandler(LoginActivity activity , String account , String password , String code , AlertDialog dialog , int type) {
        this.type = type;
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.code = code;
        this.dialog = dialog;
    }
    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        String message;
        switch(this.type) {
            case 0:
                dialog.dismiss();
                // On success the activity reports back and closes
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    // The empty Intent carries only the result code and no extras.
                    activity.setResult(Activity.RESULT_OK, new Intent());
                    activity.finish();
                }
                // This is read even after finish() is called, so the message is shown on success
                // as well.
                message = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                MessageUtils.showMessage(activity,message);
                activity.binding.submitButton.setEnabled(true);
                break;

            case 1:
                dialog.dismiss();
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    // callOnClick runs the first tab's click listener as if the user had tapped
                    // it.
                    activity.binding.firstTab.callOnClick();
                }
                message = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                MessageUtils.showMessage(activity,message);
                activity.binding.submitButton.setEnabled(true);
                break;

            default:
                dialog.dismiss();
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    activity.binding.secondTab.callOnClick();
                }
                message = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                MessageUtils.showMessage(activity,message);
                activity.binding.submitButton.setEnabled(true);
        }
    }

    @Override
    public final void onFailure(String error) {
        // All three branches do the same thing. A failure never checks type.
        switch(this.type) {
            case 0:
                dialog.dismiss();
                MessageUtils.showMessage(activity,error);
                activity.binding.submitButton.setEnabled(true);
                break;

            case 1:
                dialog.dismiss();
                MessageUtils.showMessage(activity,error);
                activity.binding.submitButton.setEnabled(true);
                break;

            default:
                dialog.dismiss();
                MessageUtils.showMessage(activity,error);
                activity.binding.submitButton.setEnabled(true);
        }
    }

    @Override
    public final void fillParams(TreeMap params) {
        switch(this.type) {
            case 0:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), account);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform(password));
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), code);
                return;

            case 1:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), account);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform(password));
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), code);
                return;

            default:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), account);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform(password));
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), code);
        }
    }

}

package app.activity.handlers;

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
    public final int type;

    public final AlertDialog dialog;
    public final LoginActivity activity;
    public final String first;
    public final String second;
    public final String third;

    public LoginResponseHandler(LoginActivity activity , String first , String second , String third , AlertDialog dialog , int type) {
        this.type = type;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
    }
    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        AlertDialog dialog = this.dialog;
        LoginActivity activity = this.activity;
        String responseMessage;
        switch(this.type) {
            case 0:
                dialog.dismiss();
                // On success the activity reports back and closes
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    activity.setResult(-1, new Intent());
                    activity.finish();
                }
                responseMessage = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                MessageUtils.showMessage(activity,responseMessage);
                activity.binding.submitButton.setEnabled(true);
                break;

            case 1:
                dialog.dismiss();
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    activity.binding.firstTab.callOnClick();
                }
                responseMessage = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                MessageUtils.showMessage(activity,responseMessage);
                activity.binding.submitButton.setEnabled(true);
                break;

            default:
                dialog.dismiss();
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    activity.binding.secondTab.callOnClick();
                }
                responseMessage = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                MessageUtils.showMessage(activity,responseMessage);
                activity.binding.submitButton.setEnabled(true);
        }
    }

    @Override
    public final void onFailure(String error) {
        AlertDialog dialog = this.dialog;
        LoginActivity activity = this.activity;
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
        String first = this.first;
        String second = this.second;
        String third = this.third;
        switch(this.type) {
            case 0:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), first);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform(second));
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), third);
                return;

            case 1:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), first);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform(second));
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), third);
                return;

            default:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), first);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform(second));
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), third);
        }
    }

}

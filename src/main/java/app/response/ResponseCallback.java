package app.response;

import android.provider.Settings;

import app.game.dialogs.ActionClickListener;
import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;
import game.tools.utils.SignerHolder;
import com.bumptech.glide.StylesUtils;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements ResponseListener {
    public final MainActivity activity;
    public final int variant;

    public ResponseCallback(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    private final void appendParams(TreeMap treeMap) {
    }

    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        boolean z = true;
        switch (this.variant) {
            case 0:
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    this.activity.config.token = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                }
                this.activity.binding.statusText.setText(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                this.activity.signer.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ResponseCallback(this.activity, 1));
                return;
            default:
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    JSONObject jSONObject = response.getJSONObject(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    this.activity.config.adUrl = jSONObject.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String string = jSONObject.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    AppConfig appConfig = this.activity.config;
                    appConfig.adImage = string;
                    appConfig.adLink = jSONObject.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    appConfig.adEnabled = jSONObject.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 1;
                    if (jSONObject.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) != 1) {
                        z = false;
                    }
                    appConfig.adVisible = z;
                    appConfig.adTitle = jSONObject.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    appConfig.adMessage = jSONObject.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    this.activity.binding.statusText.setText(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ServerResponseHandler(this.activity, Settings.Secure.getString(this.activity.getContentResolver(), StylesUtils.hiddenString(new byte[]{}, new byte[]{})), 0));
                    return;
                } else if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 1) {
                    JSONObject jSONObject2 = response.getJSONObject(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String string2 = jSONObject2.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    boolean z2 = jSONObject2.getBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String string3 = jSONObject2.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String string4 = jSONObject2.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    AlertDialogWrapper dialog = new AlertDialogWrapper(this.activity);
                    dialog.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}) + string2
                            + StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    dialog.setMessage(string4);
                    dialog.setCancelable(!z2);
                    dialog.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                            new ActionClickListener(this.activity, dialog, string3, 5));
                    dialog.setNegativeButton2(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                            new FinishOnClickListener(this.activity, dialog, z2));
                    if (!this.activity.isFinishing()) {
                        dialog.show();
                    }
                    return;
                } else {
                    MainActivity.showMessage(this.activity, response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
                    return;
                }
        }
    }

    @Override
    public final void onFailure(String string) {
        switch (this.variant) {
            case 0:
                MainActivity.showMessage(this.activity, string);
                return;
            default:
                MainActivity.showMessage(this.activity, string);
                return;
        }
    }

    @Override
    public final void fillParams(TreeMap treeMap) {
        switch (this.variant) {
            case 0:
                break;
            default:
                treeMap.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), "" + MessageUtils.getDeviceId(this.activity));
                break;
        }
    }
}

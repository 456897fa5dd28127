package app.response;

import android.provider.Settings;

import app.game.dialogs.ActionClickListener;
import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;
import game.tools.utils.SignerHolder;
import com.bumptech.glide.u6e6u6d6u6e0_2;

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
                if (response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 0) {
                    this.activity.config.token = response.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                }
                this.activity.binding.statusText.setText(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                this.activity.signer.request(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new ResponseCallback(this.activity, 1));
                return;
            default:
                if (response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 0) {
                    JSONObject jSONObject = response.getJSONObject(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    this.activity.config.adUrl = jSONObject.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    String string = jSONObject.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    AppConfig appConfig = this.activity.config;
                    appConfig.adImage = string;
                    appConfig.adLink = jSONObject.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    appConfig.adEnabled = jSONObject.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 1;
                    if (jSONObject.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) != 1) {
                        z = false;
                    }
                    appConfig.adVisible = z;
                    appConfig.adTitle = jSONObject.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    appConfig.adMessage = jSONObject.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    this.activity.binding.statusText.setText(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    SignerHolder.INSTANCE.request(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new ServerResponseHandler(this.activity, Settings.Secure.getString(this.activity.getContentResolver(), u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})), 0));
                    return;
                } else if (response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 1) {
                    JSONObject jSONObject2 = response.getJSONObject(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    String string2 = jSONObject2.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    boolean z2 = jSONObject2.getBoolean(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    String string3 = jSONObject2.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    String string4 = jSONObject2.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    AlertDialogWrapper dialog = new AlertDialogWrapper(this.activity);
                    dialog.setTitle(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}) + string2
                            + u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    dialog.setMessage(string4);
                    dialog.setCancelable(!z2);
                    dialog.setPositiveButton(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}),
                            new ActionClickListener(this.activity, dialog, string3, 5));
                    dialog.setNegativeButton2(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}),
                            new FinishOnClickListener(this.activity, dialog, z2));
                    if (!this.activity.isFinishing()) {
                        dialog.show();
                    }
                    return;
                } else {
                    MainActivity.showMessage(this.activity, response.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})));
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
                treeMap.put(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), "" + MessageUtils.getDeviceId(this.activity));
                break;
        }
    }
}

package app.response;

import android.os.Build;
import android.util.Log;

import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.u6e6u6d6u6e0_2;
import com.tencent.mmkv.MMKV;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponseHandler implements ResponseListener {
    public final MainActivity mainActivity;
    
    public final String token;
    
    public final int mode;
    
    public ServerResponseHandler(MainActivity mainActivity, String token, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
        this.token = token;
    }
    

@Override
    public void onFailure(String msg) {
        switch (mode) {
            case 0:
                MainActivity.showMessage(mainActivity, msg);
                break;
            default: {
                final var activity = mainActivity;
                MessageUtils.showMessage(activity, msg);
                activity.loaded = true;
                activity.proceed();
                if (activity.loaded && activity.started) {
                    activity.showMain();
                }
                break;
            }

        }
    }
    private void atomicPut(TreeMap<String, Object> Map) {
    }
    
@Override
    public void fillParams(TreeMap<String, String> Map) {
        switch (mode) {
            case 0:
                Map.put(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), token);
                Map.put(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), Build.MODEL);
                break;
            default: {
                break;
            }

        }
    }
    
@Override
    public void onSuccess(JSONObject response) throws JSONException {
        switch (mode) {
            case 0:
                if (response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 0) {
                        int id = response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                        var activity = mainActivity;
                        activity.config.configId = id;
                        activity.storage.encode(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), id);
                        activity.binding.statusText.setText(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                        if (activity.storage.decodeBool(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), false)) {
                            String token = activity.storage.decodeString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), "");
                            activity.config.token = token;
                            SignerHolder.INSTANCE.request(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), 
                                    new ServerResponseHandler(activity, token, 1));
                        } else {
                            activity.loaded = true;
                                activity.proceed();
                                if (activity.loaded && activity.started) {
                                    activity.showMain();
                                }
                        }
                } else if (response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 1) {
                        AlertDialogWrapper alertDialog = new AlertDialogWrapper(mainActivity);
                            alertDialog.setTitle(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                            alertDialog.setMessage(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                        alertDialog.setPositiveButton(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new DialogButtonListener(mainActivity, alertDialog, 2));
                        alertDialog.setNegativeButton2(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new DialogButtonListener(mainActivity, alertDialog, 3));
                        alertDialog.show();
                } else {
                        AlertDialogWrapper alertDialog = new AlertDialogWrapper(mainActivity);
                            alertDialog.setTitle(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                            alertDialog.setMessage(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                        alertDialog.setPositiveButton(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new DialogButtonListener(mainActivity, alertDialog, 4));
                        alertDialog.setNegativeButton2(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new DialogButtonListener(mainActivity, alertDialog, 5));
                        alertDialog.show();
                }
                break;
            default: {
                Log.e(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}) + response);
                MMKV storage = MMKV.defaultMMKV();
                if (response.getInt(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})) == 0) {
                    String userId = response.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    String nickname = response.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    boolean verified = response.getBoolean(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    var activity = mainActivity;
                    activity.config.ready = true;
                    activity.config.userId = userId;
                    activity.config.nickname = nickname;
                    activity.config.token = token;
                    activity.config.verified = verified;
                    activity.config.deviceToken = storage.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), 
                                    u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    if (!verified) {
                        activity.loaded = true;
                            activity.proceed();
                            if (activity.loaded && activity.started) {
                                activity.showMain();
                            }
                    } else {
                        activity.showMain();
                    }
                } else {
                    storage.remove(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    storage.remove(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    storage.remove(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    String msg = response.getString(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));
                    var activity = mainActivity;
                    MessageUtils.showMessage(activity, msg);
                    activity.loaded = true;
                    activity.proceed();
                    if (activity.loaded && activity.started) {
                        activity.showMain();
                    }
                }
                break;
            }

        }
    }

}

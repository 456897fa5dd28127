/*
 * Serves as the ResponseListener for two startup request stages, selected by mode. Mode 0 adds the
 * token and device model to the request, then branches on a status code in the reply. Status 0
 * stores configId, updates the status text, and, if a stored flag is set, sends a mode-1 request
 * carrying a saved token; otherwise startup continues. Mode 1 copies the user fields into
 * activity.config on success, or clears stored entries and shows the message on failure. Both
 * stages share activity.loaded and activity.started: showMain runs only when both are true after
 * proceed().
 */
package app.response;

import android.os.Build;
import android.util.Log;

import bom.game.tools.MainActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;
import com.tencent.mmkv.MMKV;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponseHandler implements ResponseListener {
    public final MainActivity activity;
    
    public final String token;
    
    public final int mode;
    
    /**
     * token is read only by mode-0 fillParams and by the mode-1 success path. mode chooses which
     * stage this instance handles.
     */
    public ServerResponseHandler(MainActivity activity, String token, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.token = token;
    }
    

@Override
    public void onFailure(String message) {
        switch (mode) {
            case 0:
                MainActivity.showRetryDialog(activity, message);
                break;
            default: {
                MessageUtils.showMessage(activity, message);
                activity.loaded = true;
                activity.proceed();
                if (activity.loaded && activity.started) {
                    activity.showMain();
                }
                break;
            }

        }
    }
    private void atomicPut(TreeMap<String, Object> params) {
    }
    
@Override
    public void fillParams(TreeMap<String, String> params) {
        switch (mode) {
            case 0:
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), token);
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), Build.MODEL);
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
                // The status is read again for the next comparison instead of being kept in a
                // variable. So a reply with status 2, for example, is parsed twice before it
                // reaches the last branch.
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                        int id = response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        activity.config.configId = id;
                        // The id is also persisted in activity.storage, an MMKV store, so it is
                        // kept beyond this in-memory config.
                        activity.storage.encode(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), id);
                        activity.binding.statusText.setText(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        // A stored boolean, defaulting to false, decides whether a saved token is
                        // used for a second request. With no stored value, startup finishes
                        // without that request.
                        if (activity.storage.decodeBool(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), false)) {
                            String token = activity.storage.decodeString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), "");
                            activity.config.token = token;
                            // This chains the second stage: a new handler in mode 1 holds the
                            // stored token, so its success path can copy that token into config.
                            SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 
                                    new ServerResponseHandler(activity, token, 1));
                        } else {
                            // proceed() runs between setting loaded and the check. The check
                            // therefore sees whatever flags proceed() leaves, and showMain fires
                            // only if started is also true.
                            activity.loaded = true;
                                activity.proceed();
                                if (activity.loaded && activity.started) {
                                    activity.showMain();
                                }
                        }
                } else if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 1) {
                        // Status 1 shows a two-button dialog. Both buttons (listener modes 2 and
                        // 3) dismiss it and finish the activity, so startup ends here.
                        AlertDialogWrapper alertDialog = new AlertDialogWrapper(activity);
                            alertDialog.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                            alertDialog.setMessage(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        alertDialog.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogButtonListener(activity, alertDialog, 2));
                        alertDialog.setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogButtonListener(activity, alertDialog, 3));
                        alertDialog.show();
                } else {
                        // Any other status builds the same kind of dialog with modes 4 and 5, and
                        // both of those buttons also finish the activity.
                        AlertDialogWrapper alertDialog = new AlertDialogWrapper(activity);
                            alertDialog.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                            alertDialog.setMessage(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                        alertDialog.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogButtonListener(activity, alertDialog, 4));
                        alertDialog.setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogButtonListener(activity, alertDialog, 5));
                        alertDialog.show();
                }
                break;
            default: {
                Log.e(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), StylesUtils.hiddenString(new byte[]{}, new byte[]{}) + response);
                // This stage uses the default MMKV instance, while the mode-0 path writes through
                // activity.storage.
                MMKV storage = MMKV.defaultMMKV();
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    String userId = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String nickname = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    boolean verified = response.getBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    activity.config.ready = true;
                    activity.config.userId = userId;
                    activity.config.nickname = nickname;
                    // The token comes from the constructor, which the mode-0 path filled from
                    // storage before sending this request.
                    activity.config.token = token;
                    activity.config.verified = verified;
                    // If the key is absent, the second hiddenString value is used as the fallback.
                    activity.config.deviceToken = storage.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), 
                                    StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    // Unverified users go through the loaded/proceed gate. Verified users get
                    // showMain at once, whatever the value of started.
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
                    // Three stored entries are removed before the message is read. If the message
                    // key is missing, JSONException is thrown after these removals have already
                    // happened.
                    storage.remove(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    storage.remove(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    storage.remove(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String message = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    MessageUtils.showMessage(activity, message);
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

/*
 * Handles the responses of a two-step startup request chain, with the step chosen by variant.
 * Variant 0 stores a token when the response's first integer is 0, updates the status text and
 * sends the next request with a variant 1 callback. Any other variant either copies an ad block
 * into the activity's AppConfig and hands off to a ServerResponseHandler, or shows an update
 * dialog, or shows the retry dialog. Failures in every variant show the retry dialog, and only
 * non-zero variants add a device id to the request parameters.
 */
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
    /**
     * Only 0 is a distinct step; every other value takes the default branches below.
     */
    public final int variant;

    public ResponseCallback(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    private final void appendParams(TreeMap params) {
    }

    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        // Starts true and is cleared only when the second ad integer is not exactly 1, so 1 gives
        // visible and 0 or 2 give hidden.
        boolean adVisible = true;
        switch (this.variant) {
            case 0:
                // The token is stored only when this integer is 0, but the status text and the
                // next request follow for any value.
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    this.activity.config.token = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                }
                this.activity.binding.statusText.setText(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                // The new variant 1 callback makes the next response take the default branch.
                this.activity.signer.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ResponseCallback(this.activity, 1));
                return;
            default:
                // org.json's getInt throws JSONException on a missing or non-numeric key, and that
                // exception leaves onSuccess uncaught here.
                if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
                    JSONObject ad = response.getJSONObject(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    this.activity.config.adUrl = ad.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String adImage = ad.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    AppConfig appConfig = this.activity.config;
                    appConfig.adImage = adImage;
                    appConfig.adLink = ad.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    // Enabled only for exactly 1; any other number, including 2, gives false.
                    appConfig.adEnabled = ad.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 1;
                    if (ad.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) != 1) {
                        adVisible = false;
                    }
                    appConfig.adVisible = adVisible;
                    appConfig.adTitle = ad.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    appConfig.adMessage = ad.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    this.activity.binding.statusText.setText(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    // The next request goes through SignerHolder.INSTANCE, not the activity's
                    // signer, and carries a value read from Settings.Secure with the activity's
                    // content resolver.
                    SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ServerResponseHandler(this.activity, Settings.Secure.getString(this.activity.getContentResolver(), StylesUtils.hiddenString(new byte[]{}, new byte[]{})), 0));
                    return;
                } else if (response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 1) {
                    JSONObject update = response.getJSONObject(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String version = update.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    boolean forced = update.getBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String notice = update.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String message = update.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    AlertDialogWrapper dialog = new AlertDialogWrapper(this.activity);
                    dialog.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}) + version
                            + StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    dialog.setMessage(message);
                    // A forced update makes the dialog non-cancellable, so the back key cannot
                    // dismiss it.
                    dialog.setCancelable(!forced);
                    dialog.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                            new ActionClickListener(this.activity, dialog, notice, 5));
                    dialog.setNegativeButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                            new FinishOnClickListener(this.activity, dialog, forced));
                    // A dialog shown on a finishing activity may have no window to attach to, so
                    // showing is skipped then.
                    if (!this.activity.isFinishing()) {
                        dialog.show();
                    }
                    return;
                } else {
                    // Any value other than 0 or 1, negatives included, ends here.
                    MainActivity.showRetryDialog(this.activity, response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
                    return;
                }
        }
    }

    @Override
    public final void onFailure(String message) {
        switch (this.variant) {
            case 0:
                MainActivity.showRetryDialog(this.activity, message);
                return;
            default:
                MainActivity.showRetryDialog(this.activity, message);
                return;
        }
    }

    @Override
    public final void fillParams(TreeMap params) {
        switch (this.variant) {
            case 0:
                break;
            default:
                // String concatenation turns the id into text whatever type getDeviceId returns.
                params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), "" + MessageUtils.getDeviceId(this.activity));
                break;
        }
    }
}

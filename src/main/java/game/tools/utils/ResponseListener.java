/*
 * ServerResponseTask calls fillParams before sending, then delivers the decrypted JSON reply to
 * onSuccess or a failure message to onFailure.
 */
package game.tools.utils;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseListener {
    void fillParams(TreeMap<String, String> params);

    void onSuccess(JSONObject response) throws JSONException;

    void onFailure(String message);
}

/*
 * A two-way result callback: onSuccess takes the raw response text and may throw JSONException,
 * onError takes a message.
 */
package game.tools.utils;

import org.json.JSONException;

public interface JsonResultCallback {
    void onSuccess(String response) throws JSONException;

    void onError(String message);
}

/*
 * Sends a login request and handles its reply, and also keeps a map of weak references to
 * resources and fakes a list scroll. The meaning of the four fields depends on which method runs.
 * For the login reply, value holds the account, cache the password, dialog an AlertDialog and
 * owner the LoginActivity. track and cleanup instead treat cache as a HashMap keyed by Key, dialog
 * as the ReferenceQueue and owner as a ResourceListener. simulateScroll reads value as a ListView,
 * so each method throws ClassCastException if the fields hold other types.
 */
package app.activity.handlers;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.normal.LoginActivity;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;

import app.response.AboutInfoHolder;

import com.bumptech.glide.StylesUtils;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import engine.EngineResource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import engine.ResourceListener;
import engine.ResourceWeakReference;

// The fields serve several unrelated uses; their runtime type depends on the calling method.
public final class LoginCacheHandler implements ResponseListener {
    public Object value;
    public Object cache;
    public Object dialog;
    public Object owner;
    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        String message;
        ((AlertDialog)this.dialog).dismiss();
        // A status of 0 means the login worked, and the account in value is passed on with the
        // token, user id, nickname and verified flag read from the reply.
        if(response.getInt(StylesUtils.hiddenString(new byte[]{}, new byte[]{})) == 0) {
            String token = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            String userId = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            String nickname = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            boolean verified = response.getBoolean(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            LoginActivity.handleLoginSuccess((LoginActivity) this.owner, (String) this.value, token, userId, nickname, verified);
        }
        // This runs for every status, including 0, so a reply without this field throws
        // JSONException even after a successful login.
        message = response.getString(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        LoginActivity activity = (LoginActivity) this.owner;
        MessageUtils.showMessage(activity, message);
        // Both onSuccess and onFailure turn the submit button back on, so the form can be sent
        // again.
        activity.binding.submitButton.setEnabled(true);
    }

    @Override
    public void onFailure(String message) {
        ((AlertDialog)this.dialog).dismiss();
        LoginActivity activity = (LoginActivity) this.owner;
        MessageUtils.showMessage(activity, message);
        activity.binding.submitButton.setEnabled(true);
    }

    @Override
    public void fillParams(TreeMap params) {
        // TreeMap sorts its keys, so the parameters are ordered by key and not by the order they
        // are put in here. Only the password goes through MessageUtils.transform.
        params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), (String) this.value);
        params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.transform((String) this.cache));
        params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), AboutInfoHolder.Keys.SOURCE);
    }

    /**
     * Shares the lock on this with cleanup. When a key is tracked again, the old reference it
     * replaces loses its resource and is cleared.
     */
    public synchronized void track(Key key, EngineResource resource) {
        ReferenceQueue queue = (ReferenceQueue)dialog;
        ResourceWeakReference ref = new ResourceWeakReference(key, resource, queue);
        ResourceWeakReference removed = (ResourceWeakReference)((HashMap)cache).put(key, ref);
        if (removed != null) {
            removed.resource = null;
            removed.clear();
        }
    }

    public void cleanup(ResourceWeakReference weakRef) {
        Resource resource;
        synchronized (this) {
            ((HashMap)this.cache).remove(weakRef.key);
            resource = weakRef.resource;
            // Returns without calling the listener if the reference is not cacheable, or if its
            // resource was removed by track.
            if (!weakRef.isCacheable || resource == null) {
                return;
            }
        }

        // The listener is called outside the synchronized block, so it can call track again
        // without holding the lock.
        EngineResource engineResource = new EngineResource(resource, true, false, weakRef.key, (ResourceListener) owner);
        ((ResourceListener)owner).onResourceReleased(weakRef.key, engineResource);
    }

    // Sends a down, move and cancel touch sequence to shift the list by the given offset
    public void simulateScroll(int amount) {
        ListView listView = (ListView) this.value;
        long downTime = SystemClock.uptimeMillis();
        // All three events use downTime as both the down time and the event time. They start at
        // y=0, so an amount of 120 drags the list 120 pixels.
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 0, 0, 0);
        listView.onTouchEvent(downEvent);
        // Each event is recycled right after it is sent and must not be used after that.
        downEvent.recycle();

        MotionEvent moveEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, 0, amount, 0);
        listView.onTouchEvent(moveEvent);
        moveEvent.recycle();

        // The cancel ends the gesture without a release, so no item click is triggered.
        MotionEvent cancelEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_CANCEL, 0, amount, 0);
        listView.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }




}

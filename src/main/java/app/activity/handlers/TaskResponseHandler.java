/*
 * Plays two roles, chosen by constructor. With an activity, task id, code and dialog, it listens
 * for a task submission: fillParams adds the task id, user id, code, whether the target package is
 * installed and a per-task MMKV integer, and the callbacks show the result, then dismiss the
 * dialog. With no arguments, it is an id-keyed cache list of at most 75 entries, where each lookup
 * moves its hit to the end and overflow drops entries from the front. Each instance fills only its
 * own role's fields and leaves the rest null or zero, so calling the other role's methods throws
 * NullPointerException.
 */
package app.activity.handlers;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.MutableIntList;

import bom.game.tools.activities.normal.TaskActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.DialogClickListener;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;

import app.cache.CacheEntry;
import app.response.AboutInfoHolder;
import app.response.AppConfig;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskResponseHandler implements ResponseListener {

    public final TaskActivity activity;
    public final int taskId;
    public final String code;
    public final AlertDialog alertDialog;

    // Cache variant: only the lock, the queue and its maximum size are used
    public TaskResponseHandler() {
        this.activity = null;
        this.taskId = 0;
        this.code = null;
        this.alertDialog = null;
        this.lock = new ReentrantLock();
        this.intList = new MutableIntList();
        this.accessQueue = new ArrayList<>();
        this.maxSize = 75;
    }

    public TaskResponseHandler(TaskActivity activity, int taskId, String code, AlertDialog alertDialog) {
        this.activity = activity;
        this.taskId = taskId;
        this.code = code;
        this.alertDialog = alertDialog;
        this.lock = null;
        this.intList = null;
        this.accessQueue = null;
        this.maxSize = 0;
    }

    @Override
    public void fillParams(TreeMap<String, String> params) {
        String taskIdKey = hiddenString(new byte[]{}, new byte[]{});
        // TreeMap keeps its keys sorted, so the order of these put calls does not change the map's
        // iteration order.
        params.put(taskIdKey, "" + taskId);
        params.put(hiddenString(new byte[]{}, new byte[]{}), "" + AboutInfoHolder.config.userId);
        params.put(hiddenString(new byte[]{}, new byte[]{}), code);
        String installedKey = hiddenString(new byte[]{}, new byte[]{});
        String targetPackage = activity.targetPackage;
        PackageManager packageManager = activity.getPackageManager();
        String installedValue;
        try {
            // Serves only as an existence check: it returns normally when targetPackage is
            // installed and throws NameNotFoundException when it is not, and each outcome puts a
            // different value.
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
            installedValue = hiddenString(new byte[]{-31}, new byte[]{});
        } catch (PackageManager.NameNotFoundException e) {
            installedValue = hiddenString(new byte[]{21}, new byte[]{});
        }
        params.put(installedKey, installedValue);
        // The MMKV key is a prefix followed by the task id, so task 7 reads the prefix plus "7";
        // when no value is stored, 2 is sent.
        params.put(hiddenString(new byte[]{}, new byte[]{}),
                "" + MMKV.mmkvWithID(hiddenString(new byte[]{}, new byte[]{}))
                        .decodeInt(hiddenString(new byte[]{}, new byte[]{}) + taskId, 2));
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        int status = response.getInt(hiddenString(new byte[]{}, new byte[]{}));
        TaskActivity taskActivity = this.activity;
        // On status 0 the per-task MMKV entry is removed, so the next submission for this task
        // sends the default 2 again; config.verified is then set and the activity finishes.
        if (status == 0) {
            MMKV kv = MMKV.mmkvWithID(hiddenString(new byte[]{}, new byte[]{}));
            kv.remove(hiddenString(new byte[]{}, new byte[]{}) + taskId);

            String message = response.getString(hiddenString(new byte[]{}, new byte[]{}));
            int requestId = TaskActivity.REQUEST_ID;

            MessageUtils.showMessage(taskActivity, message);
            AppConfig config = AboutInfoHolder.config;
            config.verified = true;
            taskActivity.finish();

        } else if (response.getInt(hiddenString(new byte[]{}, new byte[]{})) == 1) {
            AlertDialogWrapper alertDialogWrapper = new AlertDialogWrapper(taskActivity);
            String title = hiddenString(new byte[]{}, new byte[]{});
            alertDialogWrapper.setTitle(title);
            String message = response.getString(hiddenString(new byte[]{}, new byte[]{}));
            alertDialogWrapper.setMessage(message);
            String buttonText = hiddenString(new byte[]{}, new byte[]{});
            DialogClickListener okListener = new DialogClickListener(alertDialogWrapper, 9);
            alertDialogWrapper.setPositiveButton(buttonText, okListener);
            alertDialogWrapper.show();
        } else {
            String message = response.getString(hiddenString(new byte[]{}, new byte[]{}));

            MessageUtils.showMessage(taskActivity, message);
        }
        // Runs after any of the three branches; a JSONException thrown by a getter above skips it
        // and leaves the dialog showing.
        alertDialog.dismiss();
    }

    @Override
    public void onFailure(String error) {
        // The error text is shown first, then the dialog is dismissed.
        MessageUtils.showMessage(activity, error);

        alertDialog.dismiss();
    }

    public final ReentrantLock lock;
    public final MutableIntList intList;
    /**
     * Ordered from least to most recently accessed, because findEntry moves every hit to the end.
     */
    public final ArrayList<CacheEntry> accessQueue;
    public final int maxSize;

    /**
     * When the id is absent, it creates an empty entry under the lock. The second findEntry inside
     * the lock catches an entry added by another thread between the first lookup and acquiring the
     * lock. The lock is reentrant, so findEntry can lock again while this method holds it.
     */
    public CacheEntry getEntry(int id) {
        CacheEntry entry = findEntry(id);
        if (entry == null) {
            lock.lock();
            try {
                CacheEntry found = findEntry(id);
                if (found != null) {
                    return found;
                }
                CacheEntry newEntry = new CacheEntry();
                newEntry.id = id;
                newEntry.value = null;
                newEntry.timestamp = 0L;
                accessQueue.add(newEntry);

                int currentSize = accessQueue.size();

                // Trimming starts at index 0, the least recently touched entry; with maxSize 75,
                // adding a 76th entry drops the oldest one.
                while (currentSize > maxSize && !accessQueue.isEmpty()) {
                    accessQueue.remove(0);
                    currentSize = accessQueue.size();
                }
                return newEntry;
            } finally {
                lock.unlock();
            }
        }
        return entry;
    }

    public CacheEntry findEntry(int id) {
        lock.lock();
        try {
            // Linear scan, where the first entry with a matching id wins.
            CacheEntry found = accessQueue.stream()
                    .filter(new Predicate<CacheEntry>() {
                        @Override
                        public boolean test(CacheEntry entry) {
                            return entry.id == id;
                        }
                    }).findFirst().orElse(null);

            // Removing and re-adding moves the hit to the end, which keeps it out of the
            // front-first trimming in getEntry.
            if (found != null) {
                accessQueue.remove(found);
                accessQueue.add(found);
            }
            return found;
        } finally {
            lock.unlock();
        }
    }
}

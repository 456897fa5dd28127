/*
 * Handles the server response for one list screen, with kind choosing both the request parameters
 * and the row model built from each entry. fillParams adds the id only for task steps; onSuccess
 * parses the entries array, maps each object through row and appends the rows to the
 * RecyclerView's BaseAdapter.
 */
package app.activity.handlers;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.activities.normal.ListActivity;
import bom.game.tools.adapters.BaseAdapter;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;

import model.HelpItem;
import model.TaskItem;
import models.DecodeOptions;
import models.ImageHeaderUtils;
import models.UpdateLog;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's entries of one list, by kind: the task hall (list mode 3), the heroes (4), a task's steps (5),
 * the help (6), the update log (7). Code 0 puts the rows into the list's adapter; a failure shows the message.
 * Progress and empty views, where the screen has them (else null), follow as on the notices list.
 */
public final class EntriesResponseHandler implements ResponseListener {
    /**
     * Kinds 5 to 7 are defined here and 3 and 4 come from ListActivity; row's default branch
     * treats any other value, not only 7, as an update log.
     */
    public static final int TASK_STEPS = 5;
    public static final int HELP = 6;
    public static final int UPDATE_LOG = 7;
    public final Activity activity;
    public final RecyclerView list;
    public final View progress;
    public final View empty;
    public final int kind;
    /**
     * Sent as a request parameter only for task steps; every other kind ignores it.
     */
    public final int id;

    public EntriesResponseHandler(Activity activity, RecyclerView list, View progress, View empty, int kind, int id) {
        this.activity = activity;
        this.list = list;
        this.progress = progress;
        this.empty = empty;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public void fillParams(TreeMap<String, String> params) {
        if (kind == TASK_STEPS) {
            params.put(hiddenString(new byte[]{}, new byte[]{}), String.valueOf(id));
        }
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        hideProgress();
        // A non-zero code ends quietly: the progress view is already hidden, but no message shows
        // and the list stays as it was.
        if (response.getInt(hiddenString(new byte[]{}, new byte[]{})) == 0) {
            JSONArray entries = response.getJSONArray(hiddenString(new byte[]{}, new byte[]{}));
            ArrayList<Object> rows = new ArrayList<>();
            // Every entry is converted before the adapter is touched, so an entry missing a field
            // throws JSONException out of onSuccess and leaves the list unchanged.
            for (int i = 0; i < entries.length(); i++) {
                rows.add(row(entries.getJSONObject(i)));
            }
            // An empty array leaves the empty view visible and the adapter untouched.
            if (!rows.isEmpty()) {
                if (empty != null) {
                    empty.setVisibility(View.GONE);
                }
                BaseAdapter adapter = (BaseAdapter) list.getAdapter();
                // Rows are appended to what the adapter already holds, so a second successful
                // response adds to the list instead of replacing it.
                adapter.list.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private Object row(JSONObject entry) throws JSONException {
        switch (kind) {
            // Each case reads only the fields its model needs; getInt and getString throw
            // JSONException when a key is missing.
            case ListActivity.TASK_HALL:
                DecodeOptions task = new DecodeOptions();
                task.id = entry.getInt(hiddenString(new byte[]{}, new byte[]{}));
                task.title = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                task.imageUrl = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                task.description = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                task.targetPackage = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                return task;
            case ListActivity.HEROES:
                ImageHeaderUtils hero = new ImageHeaderUtils();
                hero.title = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                hero.imageUrl = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                return hero;
            case TASK_STEPS:
                TaskItem step = new TaskItem();
                step.title = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                step.imageUrl = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                step.badgeCount = entry.getInt(hiddenString(new byte[]{}, new byte[]{}));
                step.badgeText = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                return step;
            case HELP:
                HelpItem help = new HelpItem();
                help.title = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                help.content = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                return help;
            default:
                UpdateLog log = new UpdateLog();
                log.version = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                log.content = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                log.date = entry.getString(hiddenString(new byte[]{}, new byte[]{}));
                return log;
        }
    }

    @Override
    public void onFailure(String message) {
        hideProgress();
        MessageUtils.showMessage(activity, message);
    }

    /**
     * Screens without a progress view pass null, so both success and failure go through this
     * check.
     */
    private void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}

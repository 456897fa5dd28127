/*
 * Fills the notice list screen from a JSON response. On success it hides the progress bar, and
 * when the status field is 0 it turns each array element into a NoticeItem and hands the list to a
 * NoticeAdapter on the recycler view. On failure it hides the progress bar and shows the error
 * text.
 */
package app.activity.handlers;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.view.View;

import bom.game.tools.activities.normal.ListActivity;
import bom.game.tools.adapters.normal.NoticeAdapter;
import game.tools.utils.MessageUtils;
import game.tools.utils.ResponseListener;

import model.NoticeItem;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListResponseHandler implements ResponseListener {
    public final ListActivity activity;

    public ListResponseHandler(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fillParams(TreeMap<String, String> params) {

    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        // Hidden first, so the bar disappears whatever the status, and also when a later getter
        // throws.
        activity.views.progressBar.setVisibility(View.GONE);
        // Any status other than 0 leaves the list and the empty view as they were and shows no
        // message.
        if (response.getInt(hiddenString(new byte[]{},new byte[]{})) == 0) {
            JSONArray notices = response.getJSONArray(hiddenString(new byte[]{},new byte[]{}));
            ArrayList<NoticeItem> noticeItems = new ArrayList<>();
            // Each getString or getInt throws JSONException when its key is missing, so one
            // malformed notice aborts the whole list and no adapter is set.
            for (int i = 0; i < notices.length(); i++) {
                JSONObject notice = notices.getJSONObject(i);
                NoticeItem noticeItem = new NoticeItem();
                noticeItem.title = notice.getString(hiddenString(new byte[]{},new byte[]{}));
                noticeItem.content = notice.getString(hiddenString(new byte[]{},new byte[]{}));
                noticeItem.date = notice.getString(hiddenString(new byte[]{},new byte[]{}));
                noticeItem.author = notice.getString(hiddenString(new byte[]{},new byte[]{}));
                noticeItem.type = notice.getInt(hiddenString(new byte[]{},new byte[]{}));
                noticeItem.url = notice.getString(hiddenString(new byte[]{},new byte[]{}));
                noticeItems.add(noticeItem);
            }
            // An empty array keeps the empty view visible and sets no adapter.
            if (!noticeItems.isEmpty()) {
                activity.views.emptyView.setVisibility(View.GONE);
                NoticeAdapter noticeAdapter = new NoticeAdapter(activity, noticeItems);
                activity.views.recyclerView.setAdapter(noticeAdapter);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        activity.views.progressBar.setVisibility(View.GONE);
        MessageUtils.showMessage(activity, message);
    }
}

/*
 * Robolectric tests for the home screen, the server-backed list screens, the about and chat
 * screens, and several list adapters. row() binds one holder straight from an adapter. clickRow()
 * lays a RecyclerView out at a fixed size so its holders exist, then clicks one, and the started
 * intents are read back from the activity's shadow. Requests made when a screen opens fail because
 * their URL has no protocol. Tests therefore wait with awaitMain for the failure toast or the
 * hidden progress bar, and then call response handlers directly with small JSON objects.
 */
package bom.game.tools;

import static bom.game.tools.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.activity.handlers.AboutClickListener;
import app.activity.handlers.EntriesResponseHandler;
import app.response.AboutInfoHolder;
import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.activities.games.PubgActivity;
import bom.game.tools.activities.normal.AboutActivity;
import bom.game.tools.activities.normal.ActivateMemberActivity;
import bom.game.tools.activities.normal.FrameActivity;
import bom.game.tools.activities.normal.ListActivity;
import bom.game.tools.activities.normal.LoginActivity;
import bom.game.tools.activities.normal.OnlineCustomerServiceActivity;
import bom.game.tools.activities.normal.TaskActivity;
import bom.game.tools.activities.normal.UserInfoActivity;
import bom.game.tools.activities.tools.CompassActivity;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.normal.HelpAdapter;
import bom.game.tools.adapters.normal.NoticeAdapter;
import bom.game.tools.adapters.normal.UpdateLogAdapter;
import bom.game.tools.adapters.tools.PowerInquiryAdapter;
import game.tools.utils.AlertDialogWrapper;
import model.HelpItem;
import models.ChatMessage;
import model.NoticeItem;
import models.ImageHeaderUtils;
import models.UpdateLog;

@RunWith(RobolectricTestRunner.class)
public class HomeAndListsTest {

    private static RecyclerView.ViewHolder row(BaseAdapter adapter, int position) {
        // The holder is created against a bare FrameLayout in the adapter's own context, with view
        // type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.mContext), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView holds no holders and
        // findViewHolderForAdapterPosition returns null; 1080 by 4000 pixels leaves room for every
        // row the tests click, up to position 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeOpensTheGamesWithTheirNameAndTheTools() {
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        clickRow(activity.binding.gameList, 0);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameForPeaceActivity.class.getName(), game.getComponent().getClassName());
        // The game's title travels as a string extra under the empty key.
        assertEquals("Game for Peace", game.getStringExtra(""));
        clickRow(activity.binding.gameList, 1);
        assertEquals(PubgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickRow(activity.binding.toolList, 0);
        assertEquals(CompassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickRow(activity.binding.toolList, 2);
        Intent hall = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), hall.getComponent().getClassName());
        // The task hall is ListActivity opened with its mode extra set to TASK_HALL.
        assertEquals(ListActivity.TASK_HALL, hall.getIntExtra(ListActivity.MODE, 0));

        // the account row follows the login state when it is opened; home's toolbar has no back arrow
        AboutInfoHolder.config.ready = false;
        // Row 5 is resolved at click time: with ready false it opens LoginActivity, and with ready
        // true UserInfoActivity.
        clickRow(activity.binding.toolList, 5);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AboutInfoHolder.config.ready = true;
        clickRow(activity.binding.toolList, 5);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.binding.toolbar.getNavigationIcon());
    }

    @Test
    public void eachListAsksTheServerForItsEntries() throws Exception {
        // Each list mode requests its entries on open; the failed request hides the progress bar,
        // shows the URL error toast and reveals the empty view.
        for (int mode : new int[]{ListActivity.TASK_HALL, ListActivity.HEROES}) {
            ListActivity list = Robolectric.buildActivity(ListActivity.class, new Intent().putExtra(ListActivity.MODE, mode)).setup().get();
            awaitMain(() -> list.views.progressBar.getVisibility() == View.GONE);
            assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, list.views.emptyView.getVisibility());
        }
        for (Class<? extends Activity> screen : List.of(TaskActivity.class, ActivateMemberActivity.class, AboutActivity.class)) {
            // Toasts are reset for each screen, so the wait only matches the failure of the screen
            // just built.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            awaitMain(() -> "no protocol: ".equals(ShadowToast.getTextOfLatestToast()));
        }

        ListActivity hall = Robolectric.buildActivity(ListActivity.class, new Intent().putExtra(ListActivity.MODE, ListActivity.TASK_HALL)).setup().get();
        // The handler is built by hand with the hall's views and mode, so replies can be fed to it
        // without a network.
        EntriesResponseHandler handler = new EntriesResponseHandler(hall, hall.views.recyclerView, hall.views.progressBar,
                hall.views.emptyView, ListActivity.TASK_HALL, 0);
        // A code of 1 hides the progress bar and leaves an adapter with no rows.
        handler.onSuccess(new JSONObject("{\"\":1}"));
        assertEquals(View.GONE, hall.views.progressBar.getVisibility());
        assertEquals(0, hall.views.recyclerView.getAdapter().getItemCount());
        // code 0 and the entries share the hidden key "": no row is ever read
        assertThrows(JSONException.class, () -> handler.onSuccess(new JSONObject("{\"\":0}")));
    }

    @Test
    public void noticesAreAskedForAndTheirRowsOpenTheLink() throws Exception {
        // With no MODE extra the list shows notices and requests them like the other modes.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        awaitMain(() -> activity.views.progressBar.getVisibility() == View.GONE);
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.views.emptyView.getVisibility());

        NoticeItem notice = new NoticeItem();
        notice.title = "Title";
        notice.content = "Body";
        notice.date = "2026-12-15";
        notice.author = "Open";
        notice.type = 1;
        notice.url = "https://example.com/notice";
        List<NoticeItem> notices = new ArrayList<>();
        notices.add(notice);
        // row() binds the notice directly, so the date text and the link button can be checked
        // despite the failed request.
        RecyclerView.ViewHolder holder = row(new NoticeAdapter(activity, notices), 0);
        TextView date = holder.itemView.findViewById(R.id.date);
        assertEquals("2026-12-15", date.getText().toString());
        holder.itemView.findViewById(R.id.notice_button).performClick();
        // The notice button starts an activity whose data is the notice's url.
        assertEquals("https://example.com/notice", shadowOf(activity).getNextStartedActivity().getDataString());
        // With type 0 the button is GONE in a freshly bound row, while type 1 left it clickable.
        notice.type = 0;
        assertEquals(View.GONE, row(new NoticeAdapter(activity, notices), 0).itemView.findViewById(R.id.notice_button).getVisibility());
    }

    @Test
    public void aboutOpensNoticesChecksForUpdatesAndReportsMissingLinks() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen's own request fails on open and accounts for the first toast.
        awaitMain(() -> ShadowToast.shownToastCount() == 1);
        activity.binding.noticeView.performClick();
        // The notice row opens ListActivity with mode 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(ListActivity.MODE, 0));
        // no website link is ever received: a null link cannot be opened
        assertThrows(NullPointerException.class, () -> activity.binding.linkView.performClick());
        activity.binding.groupView.performClick();
        // The group row shows an empty toast and the channel row another, bringing the count to 3.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        activity.binding.channelView.performClick();
        assertEquals(3, ShadowToast.shownToastCount());

        activity.binding.updateView.performClick();
        // Checking for updates shows a busy dialog until the request fails, then the URL error
        // toast.
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());

        // The kind-5 update handler wraps an AboutClickListener and a fresh dialog; a reply with
        // code 2 is shown as the toast text "2".
        AlertDialogWrapper update = new AlertDialogWrapper(5, new AboutClickListener(activity, 2), activity.createDialog());
        update.onSuccess(new JSONObject("{\"\":2}"));
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        // code 1 and the update's data object would be read under the same key "": no update dialog
        assertThrows(JSONException.class, () -> update.onSuccess(new JSONObject("{\"\":1}")));
    }

    @Test
    public void chatSendsTheMessageAndShowsItOnceTaken() throws Exception {
        OnlineCustomerServiceActivity activity = Robolectric.buildActivity(OnlineCustomerServiceActivity.class).setup().get();
        activity.binding.inputEdit.setText("hello");
        // While a message is in flight the send button is GONE and the progress bar VISIBLE; the
        // failed request swaps them back and shows a toast.
        activity.binding.sendButton.performClick();
        assertEquals(View.GONE, activity.binding.sendButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.progress.getVisibility());
        awaitMain(() -> activity.binding.sendButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());

        // Feeding a code-0 reply for "hello" straight to the handler clears the input; after the
        // looper idles, the message is the list's only child row.
        new AlertDialogWrapper(4, "hello", activity).onSuccess(new JSONObject("{\"\":0}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.binding.inputEdit.getText().toString());
        assertEquals(1, activity.binding.messageList.getChildCount());
        TextView message = activity.binding.messageList.getChildAt(0).findViewById(R.id.message);
        assertEquals("hello", message.getText().toString());
        // a row that showed another sender's message is reused for an own message: the own colours come back
        RecyclerView.ViewHolder row = activity.adapter.onCreateViewHolder(activity.binding.messageList, 0);
        TextView rowText = row.itemView.findViewById(R.id.message);
        activity.adapter.onBindViewHolder(row, 0);
        int ownColor = rowText.getCurrentTextColor();
        activity.adapter.list.add(new ChatMessage("hi", "staff", false, true));
        activity.adapter.onBindViewHolder(row, 1);
        assertNotEquals(ownColor, rowText.getCurrentTextColor());
        activity.adapter.onBindViewHolder(row, 0);
        assertEquals(ownColor, rowText.getCurrentTextColor());
    }

    @Test
    public void helpRowsExpandAndCollapseAndTheOtherListsBindTheirItems() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        HelpItem help = new HelpItem();
        help.title = "Q";
        help.content = "A";
        List<HelpItem> helps = new ArrayList<>();
        helps.add(help);
        HelpAdapter helpAdapter = new HelpAdapter(activity, helps);
        RecyclerView.ViewHolder holder = row(helpAdapter, 0);
        // The answer starts collapsed, and each header click flips the item's visible flag.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.content).getVisibility());
        holder.itemView.findViewById(R.id.header_layout).performClick();
        assertTrue(help.visible);
        holder.itemView.findViewById(R.id.header_layout).performClick();
        assertTrue(!help.visible);

        UpdateLog log = new UpdateLog();
        log.version = "1.2";
        List<UpdateLog> logs = new ArrayList<>();
        logs.add(log);
        TextView version = row(new UpdateLogAdapter(activity, logs), 0).itemView.findViewById(R.id.version);
        assertEquals("1.2", version.getText().toString());

        ImageHeaderUtils hero = new ImageHeaderUtils();
        hero.title = "Hero";
        List<ImageHeaderUtils> heroes = new ArrayList<>();
        heroes.add(hero);
        // Clicking a hero row shows that hero's title as a toast.
        row(new PowerInquiryAdapter(activity, heroes), 0).itemView.performClick();
        assertEquals("Hero", ShadowToast.getTextOfLatestToast());
    }
}

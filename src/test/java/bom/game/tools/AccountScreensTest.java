/*
 * Robolectric tests that drive each account screen to send its request, wait for the busy dialog
 * to close and check the failure toast, then feed reply handlers JSON directly to check what each
 * reply value does. AboutInfoHolder.config is static shared state, so each test sets ready or
 * verified itself before checking it.
 */
package bom.game.tools;

import static bom.game.tools.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.activity.handlers.TaskResponseHandler;
import app.dialog.ActivityHolder;
import app.grammar.ImageHeaderUtils;
import app.handlers.RequestHolder;
import app.response.AboutInfoHolder;
import bom.game.tools.activities.normal.ActivateMemberActivity;
import bom.game.tools.activities.normal.ListActivity;
import bom.game.tools.activities.normal.LoginActivity;
import bom.game.tools.activities.normal.TaskActivity;
import bom.game.tools.activities.normal.UserInfoActivity;
import bom.game.tools.adapters.normal.TaskHallAdapter;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.RequestCallback;
import game.tools.utils.SignerHolder;
import models.DecodeOptions;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Records which callback ran, in call order, so assertions can index calls.
     */
    static final class Gate implements RequestCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    }

    @Test
    public void userInfoAsksTheServerAndShowsTheFailure() throws Exception {
        // setup already starts the screen's request, so the latest dialog is its busy dialog.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Dialog busy = ShadowDialog.getLatestDialog();
        // Waiting for the dialog to close lets the worker's failure post reach the main thread
        // first.
        awaitMain(() -> !busy.isShowing());
        // The expected text is the message java.net.URL gives for a spec with no protocol, so this
        // checks the failure path, not a server reply.
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());

        AlertDialog dialog = activity.createDialog();
        RequestHolder holder = new RequestHolder(new ActivityHolder(activity, 0), dialog, "u", "t");
        // Feeds a reply whose value is 0 straight to the success handler, with no network.
        new ImageHeaderUtils(holder, "device", "model", 5).onSuccess(new JSONObject("{\"\":0}"));
        // That reply is expected to select the screen's text view and dismiss the dialog passed
        // in.
        assertTrue(activity.binding.text.isSelected());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void memberActivationChecksTheCodeThenAsksTheServer() throws Exception {
        ActivateMemberActivity activity = Robolectric.buildActivity(ActivateMemberActivity.class).setup().get();
        // Clicking with an empty code only toasts; no dialog means no request was started.
        activity.views.activateButton.performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        activity.views.input.setText("CODE-1");
        activity.views.activateButton.performClick();
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        // With a code entered, the request goes out and fails the same way as in the first test.
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());

        activity.views.noticeButton.performClick();
        Intent notices = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), notices.getComponent().getClassName());
        // The notice button opens the list screen in mode 2.
        assertEquals(2, notices.getIntExtra(ListActivity.MODE, 0));

        // The flag is cleared first so that the later true can only come from the reply.
        AboutInfoHolder.config.verified = false;
        AlertDialog dialog = activity.createDialog();
        new ImageHeaderUtils(new app.activity.handlers.MemberClickListener(activity, 2), "CODE-1", dialog, 2)
                .onSuccess(new JSONObject("{\"\":0}"));
        // Reply value 0 marks the member verified, clears the code field and closes the dialog.
        assertTrue(AboutInfoHolder.config.verified);
        assertEquals("", activity.views.input.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void memberGateSendsGuestsToLoginAndAsksForMembers() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // With ready false, checkLogin closes the dialog and starts the login screen.
        AboutInfoHolder.config.ready = false;
        AlertDialog dialog = activity.createDialog();
        Gate gate = new Gate();
        SignerHolder.INSTANCE.checkLogin(activity, dialog, gate);
        assertFalse(dialog.isShowing());
        // Skips other started screens until login; an empty queue makes getNextStartedActivity
        // return null, so the test fails with NullPointerException instead of looping forever.
        while (true) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) break;
        }

        AboutInfoHolder.config.ready = true;
        // With ready true a request is sent, and its failure reaches the gate as cancel.
        SignerHolder.INSTANCE.checkLogin(activity, activity.createDialog(), gate);
        awaitMain(() -> !gate.calls.isEmpty());
        assertEquals("cancel", gate.calls.get(0));

        // AlertDialogWrapper kind 1 maps reply 0 to confirm, and reply 3 to cancel plus opening
        // member activation.
        new AlertDialogWrapper(1, gate, activity).onSuccess(new JSONObject("{\"\":0}"));
        assertEquals("confirm", gate.calls.get(1));
        new AlertDialogWrapper(1, gate, activity).onSuccess(new JSONObject("{\"\":3}"));
        assertEquals("cancel", gate.calls.get(2));
        assertEquals(ActivateMemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskHallOpensTheTaskWhoseCodeIsCheckedThenSent() throws Exception {
        // ListActivity.TASK_HALL selects the task hall mode.
        Intent hall = new Intent().putExtra(ListActivity.MODE, ListActivity.TASK_HALL);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, hall).setup().get();
        DecodeOptions task = new DecodeOptions();
        task.id = 5;
        task.title = "Play";
        task.targetPackage = "com.example.game";
        List<DecodeOptions> tasks = new ArrayList<>();
        tasks.add(task);
        TaskHallAdapter adapter = new TaskHallAdapter(list, tasks);
        // The row is created and bound by hand, so its click runs the adapter's listener without a
        // RecyclerView.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(list), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), opened.getComponent().getClassName());

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, opened).setup().get();
        // both extras share the hidden key "": the package written last wins
        assertEquals("com.example.game", activity.targetPackage);
        activity.views.submitButton.performClick();
        // Submitting with an empty input only toasts, before any request is made.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        activity.views.input.setText("done");
        activity.views.submitButton.performClick();
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        // With input, the request is sent and fails with the no-protocol message.
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskRepliesUnlockTheMemberShowInfoOrReport() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // Cleared first for the same shared-state reason.
        AboutInfoHolder.config.verified = false;
        new TaskResponseHandler(activity, 5, "done", activity.createDialog()).onSuccess(new JSONObject("{\"\":0}"));
        assertTrue(AboutInfoHolder.config.verified);
        // Reply 0 unlocks the member and finishes the screen.
        assertTrue(activity.isFinishing());

        // A fresh screen is used because the first one is finishing.
        TaskActivity second = Robolectric.buildActivity(TaskActivity.class).setup().get();
        new TaskResponseHandler(second, 5, "done", second.createDialog()).onSuccess(new JSONObject("{\"\":1}"));
        Dialog info = ShadowDialog.getLatestDialog();
        // Reply 1 shows an info dialog.
        assertTrue(info.isShowing());
        new TaskResponseHandler(second, 5, "done", second.createDialog()).onSuccess(new JSONObject("{\"\":2}"));
        // Reply 2 toasts the value and leaves the screen open.
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }
}

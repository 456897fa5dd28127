/*
 * Robolectric tests of LoginActivity's two login forms and of the handlers that take its replies.
 * Each test builds a fresh, resumed activity with start(), then either clicks its bound views or
 * builds a handler by hand with a dialog from createDialog() and feeds it a JSON reply, directly
 * or through DeferredAction. Tests that click submit let the real request fail on a worker and use
 * awaitMain until the posted result shows on the main thread.
 */
package bom.game.tools;

import static bom.game.tools.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mmkv.MMKV;

import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.constraintlayout.motion.widget.DeferredAction;

import app.activity.handlers.LoginCacheHandler;
import app.activity.handlers.LoginResponseHandler;
import app.dialog.ActivityHolder;
import app.grammar.ImageHeaderUtils;
import app.handlers.RequestHolder;
import app.response.AboutInfoHolder;
import bom.game.tools.activities.normal.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * setup() runs create, start and resume and makes the window visible, so the binding and its
     * click listeners exist before a test touches them.
     */
    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * A click runs its listener at once on the test thread, so the disabled button and the showing
     * dialog are seen before any reply; the failure posted back later is expected to close the
     * dialog, turn the button back on and show the error text as a toast.
     */
    @Test
    public void passwordLoginDisablesSubmitUntilTheHiddenUrlFails() throws Exception {
        LoginActivity activity = start();
        activity.binding.accountInput.setText("player");
        activity.binding.passwordInput.setText("secret");
        activity.binding.submitButton.performClick();
        assertFalse(activity.binding.submitButton.isEnabled());
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy.isShowing());

        // Waits on the button because it is the state the failure path is expected to restore.
        awaitMain(() -> activity.binding.submitButton.isEnabled());
        assertFalse(busy.isShowing());
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After the code tab's submit, only the busy dialog shows that the request is in flight, so
     * the wait is on the dialog closing. The send-code handler is then built by hand to read what
     * fillParams adds, once with the remember box clear and once ticked.
     */
    @Test
    public void codeLoginWaitsBehindTheBusyDialogAndTheRememberTickGoesWithTheCode() throws Exception {
        LoginActivity activity = start();
        activity.binding.secondTab.performClick();
        activity.binding.submitButton.performClick();
        // the code login's listener never turns the button back on, so it is left enabled
        assertTrue(activity.binding.submitButton.isEnabled());
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        assertEquals("no protocol: ", ShadowToast.getTextOfLatestToast());

        TreeMap<String, String> params = new TreeMap<>();
        ImageHeaderUtils sendCode = new ImageHeaderUtils(activity, "player", activity.createDialog(), 3);
        sendCode.fillParams(params);
        assertEquals("player", params.get(""));
        activity.binding.checkBox.setChecked(true);
        // The same map is filled again, so the tick's value replaces the account's value under the
        // shared key instead of adding an entry.
        sendCode.fillParams(params);
        // the tick adds its flag, under the same hidden key "" as the account
        assertEquals("", params.get(""));
    }

    /**
     * Traces the form switch: the second tab sets codeLogin and hides the password field; a code-0
     * reply with 1 as the handler's last argument returns to the password form, one with 2 goes to
     * the code form, and a code-1 reply with 2 leaves the form where it was.
     */
    @Test
    public void tabsSwitchTheFormAndRegisterOrResetSuccessGoesToTheirTab() throws Exception {
        LoginActivity activity = start();
        activity.binding.secondTab.performClick();
        assertTrue(activity.codeLogin);
        assertEquals(View.GONE, activity.binding.passwordInput.getVisibility());

        new LoginResponseHandler(activity, "a", "b", "c", activity.createDialog(), 1).onSuccess(new JSONObject("{\"\":0}"));
        assertFalse(activity.codeLogin);
        assertTrue(activity.binding.submitButton.isEnabled());
        new LoginResponseHandler(activity, "a", "b", "c", activity.createDialog(), 2).onSuccess(new JSONObject("{\"\":0}"));
        assertTrue(activity.codeLogin);
        // a refused reset stays on the form it was sent from
        activity.binding.firstTab.performClick();
        new LoginResponseHandler(activity, "a", "b", "c", activity.createDialog(), 2).onSuccess(new JSONObject("{\"\":1}"));
        assertFalse(activity.codeLogin);
    }

    /**
     * The handler is wired through its public fields, then given a code-0 reply through
     * DeferredAction with 7, the path the pipeline tests use to hand a reply to a listener; the
     * JSONException from the boolean read is expected to end as a toast, with the activity kept
     * open.
     */
    @Test
    public void loginReplyCannotReachSuccessWithTheHiddenKeys() throws Exception {
        LoginActivity activity = start();
        LoginCacheHandler handler = new LoginCacheHandler();
        handler.owner = activity;
        handler.value = "player";
        handler.dialog = activity.createDialog();
        // every key is "": code 0 is an int, the member flag read under the same key is not a boolean
        new DeferredAction(7, new JSONObject("{\"\":0}"), handler).run();
        assertFalse(activity.isFinishing());
        assertTrue(activity.binding.submitButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("cannot be converted to boolean"));
    }

    /**
     * handleLoginSuccess is static and runs synchronously, so its writes to the shared config and
     * the default store can be read right after the call, and the finish it requests shows as
     * isFinishing().
     */
    @Test
    public void successfulLoginKeepsTheUserAndTheSavedLoginThenCloses() {
        LoginActivity activity = start();
        LoginActivity.handleLoginSuccess(activity, "player", "token", "u1", "nick", true);
        assertTrue(AboutInfoHolder.config.ready);
        assertEquals("u1", AboutInfoHolder.config.userId);
        assertEquals("token", AboutInfoHolder.config.token);
        assertTrue(AboutInfoHolder.config.verified);
        // the saved login's three hidden keys are one key "": the auto-login flag is written last
        assertTrue(MMKV.defaultMMKV().decodeBool("", false));
        assertTrue(activity.isFinishing());
    }

    /**
     * A code-0 reply to the send-code handler is expected to close its dialog and start a
     * countdown on the main looper, whose first tick disables the button and shows 60. A code-1
     * reply to the code-login handler, built from a RequestHolder, must close the busy dialog and
     * keep the screen open.
     */
    @Test
    public void sentCodeStartsTheCountdownAndARefusedCodeLoginStays() throws Exception {
        LoginActivity activity = start();
        AlertDialog dialog = activity.createDialog();
        ImageHeaderUtils sendCode = new ImageHeaderUtils(activity, "player", dialog, 3);
        sendCode.onSuccess(new JSONObject("{\"\":0}"));
        assertFalse(dialog.isShowing());
        awaitMain(() -> !activity.binding.sendCodeButton.isEnabled());
        assertEquals("60", activity.binding.sendCodeButton.getText().toString());

        AlertDialog busy = activity.createDialog();
        RequestHolder holder = new RequestHolder(new ActivityHolder(activity, 0), busy, "player", "1234");
        new DeferredAction(7, new JSONObject("{\"\":1}"), new ImageHeaderUtils(holder, "device", "model", 4)).run();
        assertFalse(busy.isShowing());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Checks the request pipeline offline, one stage at a time: SignerHolder's request with a
 * listener, RequestSigner's body, signature and cipher steps, and reply dispatch through
 * DeferredAction, which with 7 hands a JSON reply to a listener and with 6 a failure text.
 * RecordingListener takes the caller's place and keeps what each hook received.
 */
package bom.game.tools;

import static bom.game.tools.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.motion.widget.DeferredAction;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.response.AboutInfoHolder;
import app.response.AppConfig;
import game.tools.utils.HttpRequest;
import game.tools.utils.MessageUtils;
import game.tools.utils.RequestSigner;
import game.tools.utils.SignerHolder;

@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {

    @Test
    public void requestToTheHiddenUrlFailsThroughTheListenerOnTheMainThread() throws Exception {
        TestSupport.RecordingListener listener = new TestSupport.RecordingListener();
        SignerHolder.INSTANCE.request("", listener);
        awaitMain(() -> !listener.failures.isEmpty());
        assertEquals("no protocol: ", listener.failures.get(0));
        assertTrue(listener.successes.isEmpty());
        // A non-null map proves fillParams was called before the request failed.
        assertNotNull(listener.params);
    }

    @Test
    public void bodyAndSignatureWithTheHiddenNames() {
        // the algorithm name is hidden: no signature
        assertNull(RequestSigner.sign(new TreeMap<>()));
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", "7");
        // buildBody writes its extra entries into the caller's map, so the map is read after the
        // call; the body lists keys in the TreeMap's order.
        String body = RequestSigner.buildBody(params);
        // the timestamp and the signature both go under the hidden key "", the signature last
        assertTrue(params.containsKey(""));
        assertNull(params.get(""));
        assertEquals("7", params.get("id"));
        assertEquals("{\"\":null,\"id\":\"7\"}", body);
    }

    @Test
    public void encryptionStartsTheHandshakeAndStopsAtTheHiddenCipherName() throws Exception {
        // openConnection alone does not connect, so no server is needed for this test.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost/").openConnection();
        HttpRequest request = new HttpRequest("", connection);
        // Cleared first so the non-null check below proves encryptRequest sets it before the
        // cipher lookup throws, and the empty body that nothing was written.
        AboutInfoHolder.config.requestId = null;
        assertThrows(NoSuchAlgorithmException.class, () -> RequestSigner.encryptRequest(request, "{}"));
        assertNotNull(AboutInfoHolder.config.requestId);
        assertEquals(0, request.body.length());
        // the reply is decrypted with the same hidden cipher name
        String iv = MessageUtils.encode(new byte[32]);
        assertThrows(NoSuchAlgorithmException.class, () -> RequestSigner.decryptResponse(iv, iv));
    }

    @Test
    public void replyWithCodeZeroGoesToOnSuccess() throws Exception {
        TestSupport.RecordingListener listener = new TestSupport.RecordingListener();
        new DeferredAction(7, new JSONObject("{\"\":0}"), listener).run();
        assertEquals(1, listener.successes.size());
        assertTrue(listener.failures.isEmpty());
    }

    /**
     * Seeds a saved token, a kept preference and a logged-in config, then sends code -10099: all
     * three are expected cleared, and the listener still gets onFailure rather than onSuccess.
     */
    @Test
    public void replyWithExpiredLoginClearsTheSavedLoginAndResetsTheConfig() throws Exception {
        MMKV.defaultMMKV().encode("", "token");
        SharedPreferences kept = AboutInfoHolder.config.context.getSharedPreferences("", 0);
        // apply() updates the in-memory preferences at once, so the seeded value is visible to the
        // handler without waiting for the disk write.
        kept.edit().putString("", "u").apply();
        AppConfig config = AboutInfoHolder.config;
        config.ready = true;
        config.userId = "u";
        config.token = "t";
        TestSupport.RecordingListener listener = new TestSupport.RecordingListener();
        new DeferredAction(7, new JSONObject("{\"\":-10099}"), listener).run();
        // The default coming back shows the key was removed.
        assertEquals("none", MMKV.defaultMMKV().decodeString("", "none"));
        assertTrue(kept.getAll().isEmpty());
        assertFalse(config.ready);
        assertNull(config.userId);
        assertNull(config.token);
        assertEquals(1, listener.failures.size());
        assertTrue(listener.successes.isEmpty());
    }

    @Test
    public void malformedReplyAndPostedErrorGoToOnFailure() throws Exception {
        TestSupport.RecordingListener listener = new TestSupport.RecordingListener();
        new DeferredAction(7, new JSONObject("{\"code\":0}"), listener).run();
        new DeferredAction(6, listener, "down").run();
        assertEquals(2, listener.failures.size());
        assertEquals("No value for ", listener.failures.get(0));
        assertEquals("down", listener.failures.get(1));
        assertTrue(listener.successes.isEmpty());
    }
}

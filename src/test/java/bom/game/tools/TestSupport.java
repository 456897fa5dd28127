/*
 * Robolectric keeps the main looper paused, so work posted from real threads runs only when a test
 * idles it; awaitMain does that in a loop, and RecordingListener gives tests a ResponseListener
 * whose calls can be read afterwards.
 */
package bom.game.tools;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import game.tools.utils.ResponseListener;

import org.json.JSONObject;

/** Shared test steps: waiting for a worker's result on the main thread, and a listener that records what it gets. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (a worker posted its result), at most 20 seconds. */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each pass idles first and checks second, so a condition already true returns with no
            // sleep; the deadline is checked only after a failed check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the main thread");
            Thread.sleep(20);
        }
    }

    /**
     * Keeps replies and failure texts in arrival order, and the map the request passed in.
     */
    public static final class RecordingListener implements ResponseListener {
        public final List<JSONObject> successes = new ArrayList<>();
        public final List<String> failures = new ArrayList<>();
        public TreeMap<String, String> params;

        @Override
        public void fillParams(TreeMap<String, String> params) {
            this.params = params;
            // Written into the caller's map, so the entry appears in whatever the caller builds
            // from it.
            params.put("id", "7");
        }

        @Override
        public void onSuccess(JSONObject response) {
            successes.add(response);
        }

        @Override
        public void onFailure(String message) {
            failures.add(message);
        }
    }
}

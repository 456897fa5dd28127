/*
 * Starts MainActivity once and checks how far start-up gets: the splash stays up, the ad phase
 * ends on the ad callback's failure, and the start-up worker's crash is caught as a value instead
 * of being lost with its thread.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startShowsSplashTakesNoAdAndStopsAtTheHiddenThemeName() throws Exception {
        CompletableFuture<Throwable> workerFailure = new CompletableFuture<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Only the first uncaught error completes the future; the old handler is restored in
        // finally so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> workerFailure.complete(error));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            assertEquals(View.VISIBLE, activity.binding.container.getVisibility());
            assertEquals(View.VISIBLE, activity.binding.label.getVisibility());
            assertEquals("", activity.binding.statusText.getText().toString());
            // the ad stand-in answered fail(): the ad phase is over, the start-up data is not
            assertTrue(activity.started);
            assertFalse(activity.loaded);

            // the start-up worker finds no theme under the hidden name and dies in loadTheme
            Throwable error = workerFailure.get(20, TimeUnit.SECONDS);
            assertTrue(error instanceof RuntimeException);
            assertTrue(error.getCause() instanceof NullPointerException);
            // Frame 0 is where the wrapping RuntimeException was created, so this pins the throw
            // to loadTheme itself rather than a method it calls.
            assertEquals("loadTheme", error.getStackTrace()[0].getMethodName());

            // so no config request is sent and the home screen never opens
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}

/*
 * Robolectric tests that run the compass overlay service and its two settings screens, then check
 * fields, views, stored preferences and intents. HostedCompassService lets the service resolve the
 * empty system-service names it asks for. running() builds and starts that subclass and drains the
 * main looper. Each test then presses panel buttons, calls seek-bar callbacks, drags or
 * broadcasts, and reads the result, often through preferences(), which opens the file the service
 * writes.
 */
package bom.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import bom.game.tools.activities.tools.CompassActivity;
import bom.game.tools.activities.tools.SelectCompassActivity;
import bom.game.tools.service.CompassService;
import compass.AppLifecycleCallbacks;
import compass.CompassTouchListener;
import models.Marker;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    /** The service as a host that knows the hidden service names would run it: "" answers the notification and window services. */
    public static class HostedCompassService extends CompassService {
        @Override
        public Object getSystemService(String name) {
            // Only the empty name is rewritten, to the notification service; every other name goes
            // to the normal lookup unchanged.
            return super.getSystemService(name.isEmpty() ? NOTIFICATION_SERVICE : name);
        }

        @Override
        public Context getApplicationContext() {
            // A fresh wrapper is returned on each call; lookups made through it map the empty name
            // to the window service, the same way the override above maps it to notifications.
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public Object getSystemService(String name) {
                    return super.getSystemService(name.isEmpty() ? WINDOW_SERVICE : name);
                }
            };
        }
    }

    private static CompassService running() {
        // create() runs before startCommand(flags 0, start id 1), the order the system uses.
        // Idling the main looper runs work the service posted, so its views and flags are set
        // before a test reads them. The extra puts 300 under the empty key, and the alpha check
        // later expects 300.
        CompassService service = Robolectric.buildService(HostedCompassService.class, new Intent().putExtra("", 300)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static SharedPreferences preferences() {
        // Most reads pass -1 as the default, so a missing key can be told apart from a stored 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    @Test
    public void serviceStopsAtTheHiddenNotificationServiceName() {
        assertThrows(NullPointerException.class, () -> Robolectric.buildService(CompassService.class).create());
    }

    @Test
    public void panelButtonsMoveByAStepBetweenOneAndTwentyAndResetThePosition() {
        CompassService service = running();
        assertTrue(service.menuAdded);
        // Twenty-five presses overshoot the range, so the step must stop at 20, which the label
        // also shows; the presses on button5 then stop it at 1.
        for (int i = 0; i < 25; i++) service.setBinding.button4.performClick();
        assertEquals(20, service.step);
        assertEquals("20", service.setBinding.textView2.getText().toString());
        for (int i = 0; i < 25; i++) service.setBinding.button5.performClick();
        assertEquals(1, service.step);
        // The step goes from 1 to 2, so button1 and button7 each move by 2: both offsets become 2,
        // the compass x follows offsetX, and 2 is read back under the empty key.
        service.setBinding.button4.performClick();
        service.setBinding.button1.performClick();
        service.setBinding.button7.performClick();
        assertEquals(2, service.offsetX);
        assertEquals(2, service.offsetY);
        assertEquals(2, service.compassParams.x);
        assertEquals(2, preferences().getInt("", -1));
        // button0 resets only x; button3 later resets y after button7 moved it again, and the read
        // shows the last value written under that key, 0.
        service.setBinding.button0.performClick();
        assertEquals(0, service.offsetX);
        service.setBinding.button7.performClick();
        service.setBinding.button3.performClick();
        assertEquals(0, service.offsetY);
        assertEquals(0, preferences().getInt("", -1));
    }

    @Test
    public void presetsSeekBarsDragAndBroadcastsChangeTheOverlay() {
        CompassService service = running();
        service.setBinding.preset4.performClick();
        assertEquals(28, service.iconIndex);
        assertEquals(28, preferences().getInt("", -1));

        // Kind 0 handles size: progress 321 is copied straight into the compass width. For kind 1,
        // a change not made by the user leaves alpha at 300 instead of 40.
        new AppLifecycleCallbacks(service, 0).onProgressChanged(service.setBinding.sizeSeekBar, 321, true);
        assertEquals(321, service.compassParams.width);
        new AppLifecycleCallbacks(service, 1).onProgressChanged(service.setBinding.alphaSeekBar, 40, false);
        assertEquals(300, service.alpha);

        CompassTouchListener drag = new CompassTouchListener(service);
        // Both events share one timestamp. The move is measured from ACTION_DOWN, so going from
        // (10,10) to (60,30) grows the settings panel x by 60 - 10 = 50.
        long now = SystemClock.uptimeMillis();
        int x = service.setParams.x;
        drag.onTouch(service.setCard, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.onTouch(service.setCard, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 30, 0));
        assertEquals(x + 50, service.setParams.x);

        // every action is "": any broadcast takes the receiver's first branch
        service.broadcastChanges = false;
        service.sendBroadcast(new Intent(CompassService.ACTION_HIDE_COMPASS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.broadcastChanges);
        assertFalse(service.compassAdded);
    }

    @Test
    public void settingsStartTheOverlayWithPermissionAndFollowItsBroadcasts() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // With overlay drawing refused, checking the box is undone and the overlay-permission
        // screen is started instead of the service.
        ShadowSettings.setCanDrawOverlays(false);
        activity.binding.checkBox.setChecked(true);
        assertFalse(activity.binding.checkBox.isChecked());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        activity.binding.checkBox.setChecked(true);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(CompassService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("", false));

        // A broadcast with the empty action reaches the activity's receiver once the looper idles;
        // it unchecks the box and stops the service.
        activity.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.checkBox.isChecked());
        assertEquals(CompassService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        // the chosen colour is kept for the overlay's start and sent to the running one
        activity.binding.colorGroup.getChildAt(1).performClick();
        assertEquals(0xFF2E7D32, preferences().getInt("", 0));
        // Only the last recorded broadcast is checked, so earlier ones do not matter; it must be
        // ACTION_SET_TINT carrying the same colour.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(CompassService.ACTION_SET_TINT, sent.get(sent.size() - 1).getAction());
        assertEquals(0xFF2E7D32, sent.get(sent.size() - 1).getIntExtra("", 0));
    }

    @Test
    public void iconChoiceChecksOneKeepsItAndPresetsAreAtMostFour() {
        SelectCompassActivity activity = Robolectric.buildActivity(SelectCompassActivity.class).setup().get();
        assertEquals(29, activity.adapter.getItemCount());
        // One holder is created against a bare FrameLayout and rebound to each position, so no
        // layout pass is needed; each click acts on the position bound last.
        RecyclerView.ViewHolder row = activity.adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        activity.adapter.onBindViewHolder(row, 3);
        row.itemView.performClick();
        assertTrue(((Marker) activity.adapter.list.get(3)).checked);
        assertFalse(((Marker) activity.adapter.list.get(0)).checked);
        assertEquals(3, preferences().getInt("", -1));
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getIntExtra("", -1));

        // Long presses on positions 0 to 4 mark presets; the first four are accepted and the fifth
        // is refused, so at most four stay visible.
        for (int i = 0; i < 5; i++) {
            activity.adapter.onBindViewHolder(row, i);
            row.itemView.performLongClick();
        }
        assertTrue(((Marker) activity.adapter.list.get(3)).visible);
        assertFalse(((Marker) activity.adapter.list.get(4)).visible);
        // The stored presets are the chosen indexes joined with no separator.
        assertEquals("0123", preferences().getString("", null));
        activity.adapter.onBindViewHolder(row, 3);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.badge).getVisibility());
    }
}

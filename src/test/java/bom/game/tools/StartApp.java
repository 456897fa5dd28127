/*
 * Test-run launcher that asserts nothing and only prints: it builds the chosen activity, keeps
 * going if start-up throws, gives workers half a second, drains the main looper, then prints the
 * visible view tree, any showing dialog and the latest toast.
 */
package bom.game.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the host would: builds the activity named by the system property start.activity
 * (default MainActivity), runs the main looper and prints the screen it shows, and where it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) name = "MainActivity";
        // For example, activities.normal.LoginActivity becomes
        // bom.game.tools.activities.normal.LoginActivity; asSubclass throws ClassCastException for
        // a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(name.startsWith("bom.") ? name : "bom.game.tools." + name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type);
        // A crash during setup is printed rather than thrown, so the screen reached so far is
        // still shown; get() returns the instance made by buildActivity.
        try {
            controller.setup();
        } catch (RuntimeException e) {
            System.out.println("== stopped: " + e);
        }
        Activity activity = controller.get();
        // Gives worker threads time to post their results before idle() runs them; anything slower
        // is missed.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Skips views that are not VISIBLE together with their whole subtree; each level down indents
     * two more spaces.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids from View.generateViewId have a zero top byte and no resource entry, so only
        // resource ids are looked up by name.
        if (view.getId() != View.NO_ID && (view.getId() & 0xff000000) != 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

/*
 * Receives the result of initializing the TTAdSdk. On failure it marks the activity as started and
 * opens the main screen if loading has already finished. On success it measures the screen, builds
 * an ad slot of that full size, and requests a splash ad with a 3500 ms timeout. The activity's
 * started, loaded and splashListener fields are the state shared with MainActivity.
 */
package app.response;

import android.view.WindowManager;

import bom.game.tools.MainActivity;

import com.bumptech.glide.StylesUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class Marker implements TTAdSdk.Callback {
    public final MainActivity        activity;

    public Marker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fail(int code, String message) {
        // Marking the activity as started here lets the main screen open without an ad. showMain
        // is called only when loaded is already true.
        activity.started = true;
        if (activity.loaded) {
            activity.showMain();
        }
    }

    @Override
    public final void success() {
        int width = 0;
        int height = 0;

        TTAdNative adNative;
        AdSlot adSlot;
        WindowManager windowManager;
        // The window service is looked up by a hidden service name and cast to WindowManager, then
        // the default display is measured in pixels.
        windowManager = (WindowManager) activity.getSystemService(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // The service is fetched again and a fresh DisplayMetrics is filled, this time only for
        // the height.
        windowManager = (WindowManager) activity.getSystemService(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        metrics = new android.util.DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        // The slot asks for a splash image that matches the full screen size in pixels, under a
        // hidden code id.
        adSlot = (new AdSlot.Builder()).setCodeId(StylesUtils.hiddenString(new byte[]{}, new byte[]{})).setImageAcceptedSize(width, height).build();
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        SplashAdListener listener = new SplashAdListener(activity);
        // The activity's splashListener is set before the load begins, and it is a separate object
        // from the listener passed to loadSplashAd.
        activity.splashListener = new DecodeOptions(activity);
        // 3500 is the timeout in milliseconds for loading the splash ad.
        adNative.loadSplashAd(adSlot, listener, 3500);
    }
}

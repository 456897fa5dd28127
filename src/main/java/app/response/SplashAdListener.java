/*
 * Reacts to splash ad loading for MainActivity through its shared fields. A failed load sets
 * started and calls showMain only when loaded is already true, while a rendered ad is stored in
 * splashAd before proceed is called.
 */
package app.response;

import bom.game.tools.MainActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** Shows a loaded splash ad once the start-up data is done; without one the ad phase is over. */
public final class SplashAdListener implements TTAdNative.CSJSplashAdListener {
    public final MainActivity activity;

    public SplashAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashLoadFail(int code, String message) {
        activity.started = true;
        if (activity.loaded) {
            activity.showMain();
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        activity.splashAd = ad;
        activity.proceed();
    }
}

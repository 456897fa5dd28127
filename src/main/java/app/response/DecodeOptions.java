/*
 * Splash ad listener whose only reaction is to call showMain on the stored MainActivity when the
 * ad closes.
 */
package app.response;

import bom.game.tools.MainActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** Goes on to the home screen when the splash ad is closed. */
public final class DecodeOptions implements CSJSplashAd.SplashAdListener {
    public final MainActivity activity;

    public DecodeOptions(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad) {
        activity.showMain();
    }
}

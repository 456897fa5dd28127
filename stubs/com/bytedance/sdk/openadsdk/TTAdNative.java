/* Stand-in for the ad SDK's splash loader (see TTAdSdk): offline, every load fails. */
package com.bytedance.sdk.openadsdk;

public final class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadFail(int code, String message);

        void onSplashRenderSuccess(CSJSplashAd ad);
    }

    /**
     * Always fails, unlike the SDK's loader.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(-1, "no ad service");
    }
}

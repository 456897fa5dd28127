/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves. It keeps only
 * the members the app calls. Offline there is no ad: start() answers the callback's fail().
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {
    }

    /**
     * Always calls fail(); the SDK calls success() once initialised.
     */
    public static void start(Callback callback) {
        callback.fail(-1, "no ad service");
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

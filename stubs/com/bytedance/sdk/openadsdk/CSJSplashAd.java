/* Stand-in for the ad SDK's loaded splash ad (see TTAdSdk); offline none is ever loaded. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdClose(CSJSplashAd ad);
    }

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();
}

/* Stand-in for the ad SDK's ad manager (see TTAdSdk): it hands out the splash loader. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

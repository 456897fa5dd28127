/* Stand-in for the ad SDK's ad request (see TTAdSdk): the slot id and the accepted image size. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public static final class Builder {
        /**
         * Dropped here; the SDK's builder stores it.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}

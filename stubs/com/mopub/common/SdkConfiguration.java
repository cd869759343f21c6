// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        /**
         * The ad unit ID is discarded here; the real builder keeps it.
         */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}

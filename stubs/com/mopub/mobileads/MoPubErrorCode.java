// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only NO_FILL exists here; the real enum has many codes.
     */
    NO_FILL
}

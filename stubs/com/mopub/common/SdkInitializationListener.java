// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}

// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    /** Reports the SDK initialised at once. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // The callback runs synchronously inside this call, unlike the real SDK, which finishes
        // later.
        listener.onInitializationFinished();
    }
}

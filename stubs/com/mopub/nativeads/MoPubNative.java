// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.nativeads;

import android.content.Context;

/** Hands back an empty ad on each request. */
public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);
    }

    public final String adUnitId;
    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest(RequestParameters requestParameters) {
        // Calls back at once and ignores the parameters, unlike the real request, which is
        // asynchronous.
        listener.onNativeLoad(new NativeAd());
    }
}

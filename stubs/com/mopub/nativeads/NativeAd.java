// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeAd {
    /** The ad's view, which is empty. */
    public View createAdView(Context context, ViewGroup parent) {
        return new FrameLayout(context);
    }
}

// Stand-in for the ad SDK, which is not served: no network call and no creative.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that draws nothing. */
public class MoPubView extends View {
    public String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing, unlike the real loadAd, which requests a banner.
     */
    public void loadAd() {
    }
}

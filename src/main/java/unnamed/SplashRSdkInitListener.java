/*
 * Ad callback object with two steps: once the ad SDK is initialised it creates a native ad for the
 * native ad unit, naming itself as the network listener, and sends the request; when the ad loads
 * it builds the ad's view and appends it to the activity's parentView. Both steps read and write
 * Splash_R's fields, so they act on the activity given to the constructor.
 */
package unnamed;

import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.RequestParameters;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe.Splash_R;

/**
 * Once the ad SDK is initialised, requests the native ad of Splash_R and puts its view into
 * parentView.
 */
public class SplashRSdkInitListener implements SdkInitializationListener, MoPubNative.MoPubNativeNetworkListener {
    public Splash_R activity;

    public SplashRSdkInitListener(Splash_R activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.requestParameters = new RequestParameters();
        activity.nativeAd = new MoPubNative(activity, activity.getString(R.string.red_native_mpub), this);
        activity.nativeAd.makeRequest(activity.requestParameters);
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        activity.parentView.addView(nativeAd.createAdView(activity, activity.parentView));
    }
}

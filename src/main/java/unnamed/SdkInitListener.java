/*
 * Callback run when the ad SDK finishes initialising: it finds the banner view in MainActivity's
 * layout, gives it the banner ad unit id and loads it, then builds the interstitial, makes the
 * activity its listener and loads it. The activity's content view must already be set so
 * findViewById can find the banner.
 */
package unnamed;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe.MainActivity;

/**
 * Once the ad SDK is initialised, loads the frame grid's banner and interstitial.
 */
public class SdkInitListener implements SdkInitializationListener {
    public MainActivity activity;

    public SdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.bannerView = activity.findViewById(R.id.bannerView);
        activity.bannerView.setAdUnitId(activity.getString(R.string.red_bannerid_mpub));
        activity.bannerView.loadAd();
        activity.interstitialAd = new MoPubInterstitial(activity, activity.getString(R.string.red_interstitial_mpub));
        activity.interstitialAd.setInterstitialAdListener(activity);
        activity.interstitialAd.load();
    }
}

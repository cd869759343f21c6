/*
 * Callback run when the ad SDK finishes initialising: it builds the editor's interstitial from the
 * interstitial ad unit string, stores it on the activity, makes the activity its listener and
 * starts the load. The listener is set before load so the activity gets the load callbacks.
 */
package unnamed;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe.repu_elmenia_Edit_Activity;

/**
 * Once the ad SDK is initialised, loads the editor's interstitial.
 */
public class EditSdkInitListener implements SdkInitializationListener {
    public repu_elmenia_Edit_Activity activity;

    public EditSdkInitListener(repu_elmenia_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.interstitialAd = new MoPubInterstitial(activity, activity.getString(R.string.red_interstitial_mpub));
        activity.interstitialAd.setInterstitialAdListener(activity);
        activity.interstitialAd.load();
    }
}

/*
 * Brief intro screen that starts the MoPub SDK, animates the name text, then after 2000 ms opens
 * Splash and finishes itself. The delayed Runnable is posted through a Handler kept in a field so
 * that onDestroy can cancel it.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import unnamed.SplashRSdkInitListener;

public class Splash_R extends Activity {
    public Handler handler;
    public TextView nameText;
    public MoPubNative nativeAd;
    public LinearLayout parentView;
    public RequestParameters requestParameters;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_r);

        parentView = findViewById(R.id.parent_view);
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.red_native_mpub)).build(), new SplashRSdkInitListener(this));
        nameText = findViewById(R.id.txtname_repu);

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        nameText.setAnimation(fadeOutAnimation);
        fadeOutAnimation.start();

        handler = new Handler();
        // finish() after startActivity removes this screen from the back stack, so back from
        // Splash does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash_R.this, Splash.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Back during the delay leaves the app; the pending switch to Splash is dropped with it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

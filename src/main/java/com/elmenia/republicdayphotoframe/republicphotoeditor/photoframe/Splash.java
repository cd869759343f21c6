/*
 * Home screen with start, album, share and review buttons plus a dismissible info banner. onCreate
 * starts the MoPub SDK with the native ad unit id, wires each button, and animates the start and
 * album buttons. Start and album open their screens only when isNetworkAvailable reports a
 * connection; share and review hand off to other apps without that check. The banner's initial
 * visibility comes from a stored preference read at the end of onCreate.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import unnamed.SplashSdkInitListener;

public class Splash extends Activity {
    public ImageView btnStart,btnReview,btnAlbum,btnShare;
    public RelativeLayout infoLayout;
    public ImageView cancelButton;
    // NATIVE_.AD//
    public MoPubNative nativeAd;
    public RequestParameters requestParameters;
    public LinearLayout parentView;
    /**
     * Holds the stored "show" flag read in onCreate; true hides the info banner.
     */
    public boolean infoDismissed;

    /**
     * True only for an active network that is connected or connecting; with no active network
     * getActiveNetworkInfo returns null and the result is false. A link being up does not prove
     * the internet is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        //   NATIVE_.AD//
        parentView = findViewById(R.id.parent_view);
        // The initialization result goes to SplashSdkInitListener, which is handed this activity.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.red_native_mpub)).build(), new SplashSdkInitListener(this));
        infoLayout = findViewById(R.id.rep_erd_info);
        cancelButton = findViewById(R.id.rep_red_cancel);

        // Tapping the banner itself opens a web page in whatever app handles ACTION_VIEW; only
        // cancelButton hides it.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        btnShare = findViewById(R.id.repu_elmenia_linkshare);
        btnStart = findViewById(R.id.repu_elmenia_start);
        btnAlbum = findViewById(R.id.repu_elmenia_myalbum);
        btnReview = findViewById(R.id.repu_elmenia_review);


        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Without a connection the frame grid is not opened; a long toast is shown and
                // this screen stays.
                if (isNetworkAvailable()) {
                    startActivity(new Intent(Splash.this, MainActivity.class));
                } else {
                    Toast.makeText(Splash.this, "इंटरनेट चालु कीजे!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Start and album each get their own Animation instance, so they animate independently.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        btnStart.setAnimation(fadeOutAnimation);
        fadeOutAnimation.start();

        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    startActivity(new Intent(Splash.this, repu_elmenia_MyAlbum_Gridview.class));
                } else {
                    Toast.makeText(Splash.this, "Please on your network connection...!", Toast.LENGTH_LONG).show();
                }
            }
        });


        Animation fadeOutAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        btnAlbum.setAnimation(fadeOutAnimation1);
        fadeOutAnimation1.start();

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the store listing address as plain text through the system chooser, so
                // the user picks the target app; the subject is left empty.
                Intent intentRepu = new Intent(Intent.ACTION_SEND);
                intentRepu.setType("text/plain");
                intentRepu.putExtra(Intent.EXTRA_SUBJECT, "");
                String shareBodyRepu = "https://play.google.com/store/apps/details?id=com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor";
                intentRepu.putExtra(Intent.EXTRA_TEXT, shareBodyRepu);
                startActivity(Intent.createChooser(intentRepu, "Share..."));
            }
        });
        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing address with ACTION_VIEW in whichever app handles it.
                Intent intentRepu = new Intent(Intent.ACTION_VIEW);
                intentRepu.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor"));
                startActivity(intentRepu);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner for this activity instance only; nothing is written to
                // preferences here, so the check below decides again on the next create.
                infoLayout.setVisibility(View.GONE);

            }
        });
        // Preferences file "Splace_Home", key "show", default false: a missing value leaves the
        // banner visible, as on a fresh install.
        SharedPreferences prefs = getSharedPreferences("Splace_Home", MODE_PRIVATE);
        infoDismissed =  prefs.getBoolean("show", false);

        if (infoDismissed == true){
            infoLayout.setVisibility(View.GONE);
        }else {
            infoLayout.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Shows a grid of frame drawables and opens the editor with the tapped frame. onCreate asks for
 * storage and camera permissions if write access is missing, starts the MoPub SDK, binds
 * frameImages to the grid and plays an entry animation on it. The permission answer comes back
 * through onRequestPermissionsResult, which offers a retry or a path to system settings when it is
 * denied. Back sends a close broadcast before finishing, and an interstitial is shown once the SDK
 * reports it loaded and ready.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import unnamed.BaseActivity;
import unnamed.CancelPermissionListener;
import unnamed.GridImageAdapter;
import unnamed.RetryPermissionListener;
import unnamed.SdkInitListener;
import unnamed.SettingsPermissionListener;

public class MainActivity extends BaseActivity implements MoPubInterstitial.InterstitialAdListener {
    public GridView gridView;
    public MoPubView bannerView;
    public MoPubInterstitial interstitialAd;
    public Activity activity = this;
    /**
     * Requested together as one batch; onRequestPermissionsResult reads only the first result, so
     * the write permission must stay at index 0.
     */
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Drawable ids for the grid; a grid position indexes this array directly, so the grid has 16
     * cells and this order decides what each cell shows and opens.
     */
    public int[] frameImages = {
            R.drawable.janr1,
            R.drawable.janr2, R.drawable.janr3, R.drawable.janr4,
            R.drawable.janr5,
            R.drawable.janr6,
            R.drawable.janr7,
            R.drawable.janr8,
            R.drawable.janr9,
            R.drawable.janr10,
            R.drawable.janr11,
            R.drawable.janr12,
            R.drawable.janr13,
            R.drawable.janr14,
            R.drawable.janr15,
            R.drawable.janr3,
    };

    @Override
    public void onBackPressed() {
        // Any receiver registered for the "ACTION_CLOSE" action string gets this broadcast before
        // the activity finishes.
        Intent intent = new Intent("ACTION_CLOSE");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Only the write permission is checked, but the whole permissions array is requested when
        // it is missing.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 101 is not checked when the result arrives; onRequestPermissionsResult
            // handles every result the same way.
            ActivityCompat.requestPermissions(this, permissions, 101);
        }

        // MPUB._INIT
        MoPub.initializeSdk(this, new SdkConfiguration.
                Builder(getResources().getString(R.string.red_bannerid_mpub)).
                build(), new SdkInitListener(this));
        // END

        gridView = findViewById(R.id.repu_elmenia_GridView);
        // The adapter gets the same array the click handler indexes, so position p shows and opens
        // frameImages[p].
        GridImageAdapter gridAdapter = new GridImageAdapter(getApplicationContext(), frameImages);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, repu_elmenia_Edit_Activity.class);
                // Passes the drawable resource id rather than a bitmap; the editor reads it with
                // getIntExtra("image", 0). Example: tapping position 0 sends R.drawable.janr1.
                intent.putExtra("image", frameImages[position]);
                startActivity(intent);
            }
        });
        // The animation is attached to the grid and started at once, so it plays as the screen
        // first lays out.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        gridView.setAnimation(fadeOutAnimation);
        fadeOutAnimation.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as delivered when the request is interrupted, is ignored and no
        // dialog appears.
        if (grantResults.length <= 0)
            return;

        // Only the first result, the write permission, decides; denying only camera or read access
        // shows no dialog.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = false;

            // Below Android M the rationale call is not made, so showRationale stays false and the
            // settings dialog is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // True when the user denied but may still be asked, so Yes retries through
            // RetryPermissionListener; false after a permanent denial (or before M), when only the
            // system settings can grant it.
            if (showRationale) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(getString(R.string.permission_denied));
                alertDialogBuilder.setMessage(getString(R.string.permission_storage_save));
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), new RetryPermissionListener(this));
                alertDialogBuilder.setNegativeButton(getString(R.string.no), new CancelPermissionListener(this));
                alertDialogBuilder.show();

            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(getString(R.string.permission_denied));
                alertDialogBuilder.setMessage(getString(R.string.permission_storage_save_settings));
                alertDialogBuilder.setPositiveButton(getString(R.string.goToSettings), new SettingsPermissionListener(this));
                // A null listener means Cancel only dismisses the dialog.
                alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
                alertDialogBuilder.show();
            }
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the interstitial only when it reports ready.
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }

    }

    /**
     * Failure, show, click and dismiss events need no handling here; these empty bodies only
     * satisfy the listener interface.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}

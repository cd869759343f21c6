/*
 * Robolectric tests of the launch screen (Splash_R) and the home screen (Splash). The launch
 * screen shows the app name and a native ad, then opens Splash after 2000 ms and finishes. On
 * Splash, the start and album buttons open their screens when online and show a toast when
 * offline; share and rate carry the store link; a banner can be opened or hidden. Each test builds
 * a fresh Splash through home() and reads what a button starts through click(). The offline test
 * calls offline() before home(), so the activity is built with no network present.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * setupActivity runs create, start and resume, so the views and click listeners exist when the
     * method returns.
     */
    private Splash home() {
        return Robolectric.setupActivity(Splash.class);
    }

    private void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity manager report no connection for the rest
        // of the test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private Intent click(Splash splash, View button) {
        button.performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so each call yields
        // only what this click started, or null when the click started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchShowsNameAndNativeAdThenOpensHomeAfter2000ms() {
        Splash_R launch = Robolectric.setupActivity(Splash_R.class);
        assertEquals(launch.getString(R.string.app_name), launch.nameText.getText().toString());
        assertEquals(launch.getString(R.string.red_native_mpub), launch.nativeAd.adUnitId);
        assertEquals(2, launch.parentView.getChildCount());
        // Nothing is started yet, because the switch to Splash is posted with a delay on the
        // paused main looper.
        assertNull(shadowOf(launch).getNextStartedActivity());
        // Advancing the looper clock by exactly 2000 ms runs the delayed task, which starts Splash
        // and finishes the launch activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Splash.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void startAndAlbumOpenTheirScreensOnline() {
        Splash splash = home();
        assertEquals(MainActivity.class.getName(), click(splash, splash.btnStart).getComponent().getClassName());
        assertEquals(repu_elmenia_MyAlbum_Gridview.class.getName(), click(splash, splash.btnAlbum).getComponent().getClassName());
    }

    @Test
    public void startAndAlbumToastOffline() {
        offline();
        Splash splash = home();
        // Each button has its own toast text, so each text is checked right after its own click.
        assertNull(click(splash, splash.btnStart));
        assertEquals("इंटरनेट चालु कीजे!", ShadowToast.getTextOfLatestToast());
        assertNull(click(splash, splash.btnAlbum));
        assertEquals("Please on your network connection...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndRateSendTheStoreLink() {
        Splash splash = home();
        String link = "https://play.google.com/store/apps/details?id=com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor";
        Intent chooser = click(splash, splash.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and the type and text are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = click(splash, splash.btnReview);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the same store link directly as the intent's data rather than through a
        // chooser.
        assertEquals(link, rate.getDataString());
    }

    @Test
    public void bannerOpensItsLinkAndCancelHidesIt() {
        Splash splash = home();
        assertEquals(View.VISIBLE, splash.infoLayout.getVisibility());
        assertEquals("http://1237.win.qureka.com", click(splash, splash.infoLayout).getDataString());
        splash.cancelButton.performClick();
        assertEquals(View.GONE, splash.infoLayout.getVisibility());
    }

    @Test
    public void bannerStartsHiddenWhenTheFlagIsStored() {
        // commit() writes synchronously, so the flag is stored before home() builds the activity
        // that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Splace_Home", Context.MODE_PRIVATE)
                .edit().putBoolean("show", true).commit();
        assertEquals(View.GONE, home().infoLayout.getVisibility());
    }

    @Test
    public void albumShowsTheSavedPictures() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Republic Day Photo Frame");
        // Before the folder exists the album adapter is empty; each setupActivity call builds a
        // new activity, so the second call sees the two new files.
        assertEquals(0, Robolectric.setupActivity(repu_elmenia_MyAlbum_Gridview.class).gridView.getAdapter().getCount());
        folder.mkdirs();
        new File(folder, "Cake 1.jpg").createNewFile();
        new File(folder, "Cake 2.jpg").createNewFile();
        assertEquals(2, Robolectric.setupActivity(repu_elmenia_MyAlbum_Gridview.class).gridView.getAdapter().getCount());
    }
}

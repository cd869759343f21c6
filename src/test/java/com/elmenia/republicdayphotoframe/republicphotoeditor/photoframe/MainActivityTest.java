/*
 * Robolectric tests of MainActivity, the frame picker. The tests cover its grid of 16 frames,
 * which opens the editor with the tapped frame, and its banner and interstitial ads. They also
 * cover the storage permission flow: a request with code 101 when write access is missing, then a
 * retry dialog or a settings dialog after a denial. The helper denied() grants write access first
 * so that onCreate requests nothing, then feeds a denial through onRequestPermissionsResult.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Started with write granted, so onCreate asks for nothing; then write is denied. */
    private MainActivity denied(boolean systemMayAsk) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // This value decides which dialog follows: true gives the retry dialog, false the dialog
        // that leads to app settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, systemMayAsk);
        // Each -1 equals PackageManager.PERMISSION_DENIED, one for each of the three permissions
        // sent with the activity's own request code 101.
        activity.onRequestPermissionsResult(101, MainActivity.permissions, new int[]{-1, -1, -1});
        return activity;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as dismissing the dialog or
        // starting an activity, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheFramesAndATapOpensTheEditorWithThatFrame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(16, activity.gridView.getAdapter().getCount());
        // Position 4 is the fifth frame, so the editor intent should carry R.drawable.janr5 as its
        // "image" extra.
        activity.gridView.performItemClick(null, 4, 4);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(repu_elmenia_Edit_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(R.drawable.janr5, editor.getIntExtra("image", 0));
        assertEquals(activity.getString(R.string.red_bannerid_mpub), activity.bannerView.adUnitId);
        // The interstitial stub sets ready inside load(), so the ad is ready as soon as setup
        // ends.
        assertTrue(activity.interstitialAd.isReady());
    }

    @Test
    public void missingWriteRequestsTheThreePermissions() {
        // No permission was granted beforehand, so onCreate itself makes the request.
        PermissionsRequest request = shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(MainActivity.permissions, request.requestedPermissions);
    }

    @Test
    public void denialWhileTheSystemMayAskGivesTheRetryDialog() {
        MainActivity activity = denied(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog and makes no new request.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The dialog was dismissed by the negative button, so it is shown again before the
        // positive button is pressed.
        dialog.show();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permanentDenialGivesTheSettingsDialog() {
        MainActivity activity = denied(false);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.elmenia.republicdayphotoframe.eidphotoframe.photo.frame.editor", settings.getDataString());
    }

    @Test
    public void emptyResultDoesNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An empty result array is treated like a cancelled request, so no dialog may appear.
        activity.onRequestPermissionsResult(101, MainActivity.permissions, new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backBroadcastsCloseAndFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        // Index 0 is the first broadcast the application sent, here the close action sent by
        // onBackPressed.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Dialog button handler that opens the system's app details screen, naming this app by a package:
 * URI built from the activity's package name, where the user can grant permissions by hand.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Go to settings: opens this app's page in the system settings, where the permission can be
 * granted.
 */
public class SettingsPermissionListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public SettingsPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}

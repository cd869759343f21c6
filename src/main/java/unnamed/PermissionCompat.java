package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionCompat {
    /** Asks the system for the permissions; the answer reaches onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

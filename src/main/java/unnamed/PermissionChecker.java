package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    /** 0 (PackageManager.PERMISSION_GRANTED) when the context holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

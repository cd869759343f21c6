/*
 * Dialog button handler that asks the system again for the permissions in MainActivity.permissions
 * with request code 101; the answer arrives in the stored activity's onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe.MainActivity;

/**
 * Yes of the retry dialog: asks for the storage permissions again.
 */
public class RetryPermissionListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public RetryPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, MainActivity.permissions, 101);
    }
}

/*
 * Dialog button handler whose only action is to dismiss the dialog it was pressed on; onClick does
 * not use the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * No of the retry dialog: closes it.
 */
public class CancelPermissionListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public CancelPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package unnamed;

import android.app.Activity;

/**
 * Base class of the editor screen.
 */
public class BaseEditActivity extends Activity {
}

package unnamed;

import android.app.Activity;

/**
 * Base class of the frame grid screen.
 */
public class BaseActivity extends Activity {
}

/*
 * Follows the app's real chain of screens, one activity at a time, starting from the launcher
 * intent that the manifest names.
 */
package com.elmenia.republicdayphotoframe.republicphotoeditor.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric: opens the launcher activity that the manifest names, runs
 * the main looper past its 2000 ms and prints the class of each screen it reaches. Only the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loop ends when a screen starts no further activity within the wait, since
        // getNextStartedActivity then returns null.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println(screen.getName());
            // 2100 ms is just past the 2000 ms delay, so any timed switch to the next screen has
            // run before the loop checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}

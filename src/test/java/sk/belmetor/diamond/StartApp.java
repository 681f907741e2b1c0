/*
 * Walks the app as a user would see it with no input: it starts the launcher activity, prints its
 * visible texts, lets two seconds pass, then follows whatever activity that one started, and
 * repeats. It stops at the first activity that starts nothing by itself within those two seconds;
 * when online that is LoginActivity, which the splash opens after two seconds and which waits for
 * a click.
 */
package sk.belmetor.diamond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): runs the app from its launcher activity under Robolectric, lets
 * time pass as a device would, and prints each activity that shows with its visible texts. The
 * test run skips it (its name is no test's), and it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and then
        // the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed in so the activity sees the same intent, extras included, that
            // started it.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Two seconds covers the splash delay that SplashLoginTest measures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity also removes that intent from the shadow's queue, so each
            // activity is followed once.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Depth first through the view tree; isShown is false if the view or any ancestor is not
     * visible, so hidden texts and empty texts are skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

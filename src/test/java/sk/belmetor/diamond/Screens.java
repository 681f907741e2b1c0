/*
 * Shared helpers for the app's tests: direct access to the preferences that hold the balance, Home
 * started with a given balance, and the page Home shows once posted work has run. Tests seed
 * values through prefs() before building an activity, so that activity reads them when it is
 * created.
 */
package sk.belmetor.diamond;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the app's preferences, Home started as the login button starts it, and
 * the page that Home shows.
 */
class Screens {

    static SharedPreferences prefs() {
        // Tests write and read the app's values through this file, so its name and mode must match
        // what the app uses or the seeds go unseen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("fire_diamond", Context.MODE_PRIVATE);
    }

    static Home home(int diamonds) {
        // commit() stores the balance synchronously before Home is built, so Home reads it on
        // creation; setup() then runs create, start and resume.
        prefs().edit().putInt("key_diamonds", diamonds).commit();
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /** Lets the work posted to the main thread run. */
    static void idle() {
        // Runs only the tasks due now; delayed ones wait until the clock moves, as with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets posted work run, then returns the page in frameLayout. */
    static Fragment page(Home home) {
        // A fragment switch made by commit() is posted, so without this the old page would still
        // be found.
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}

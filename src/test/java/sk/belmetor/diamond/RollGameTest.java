/*
 * Exercises RollGame, whose state lives in three preference keys: the balance, the rolls made
 * today and the time of the last roll. Each test seeds all three before building the activity,
 * then moves the main looper's clock forward with wait so delayed work such as the end of a spin
 * and the roll count can run. The tests cover a roll that adds its face, the limit of twenty rolls
 * a day even when taps overlap a spin, the reset on a new day, and a tap with no network.
 */
package sk.belmetor.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RollGameTest {

    /**
     * Drawables in face order, so FACES[face - 1] is the image for a face; a face of 4 gives
     * dice4.
     */
    private static final int[] FACES = {R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5, R.drawable.dice6};

    private static RollGame game(int diamonds, int rollsToday, long lastRollTime) {
        // All three keys are written before the activity is built, so its create step sees them.
        Screens.prefs().edit().putInt("key_diamonds", diamonds).putInt("rolls_today", rollsToday)
                .putLong("last_roll_time", lastRollTime).commit();
        return Robolectric.buildActivity(RollGame.class).setup().get();
    }

    private static String text(RollGame game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static void wait(int millis) {
        // idleFor advances the looper clock and runs every task falling due within that time,
        // including tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rollAddsTheFaceAfterTheSpin() {
        RollGame game = game(10, 0, System.currentTimeMillis());
        game.findViewById(R.id.roll_btn).performClick();
        // At 2800 ms the balance is expected to be unchanged, so the roll must not pay out before
        // the spin ends.
        wait(2800);
        assertEquals(10, Screens.prefs().getInt("key_diamonds", -1));

        wait(200);
        // The face is taken from the balance rise; a balance of 14 gives 14 - 10 = 4, which must
        // lie within 1 to 6.
        int face = Screens.prefs().getInt("key_diamonds", -1) - 10;
        assertTrue("face " + face, face >= 1 && face <= 6);
        ImageView dice = game.findViewById(R.id.roll_img);
        assertEquals(FACES[face - 1], shadowOf(dice.getDrawable()).getCreatedFromResId());
        assertEquals(1, Screens.prefs().getInt("rolls_today", -1));
        assertEquals(String.valueOf(10 + face), text(game, R.id.game_coins));
        // 20 a day less the one roll just made leaves 19.
        assertEquals("Rolls Left: 19", text(game, R.id.remaining_rolls));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+" + face + " "));

        // Clicking the home menu item is expected to finish the activity.
        shadowOf(game).clickMenuItem(android.R.id.home);
        assertTrue(game.isFinishing());
    }

    /** A finger's tap, which a disabled button ignores. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Real touch events go through the view's own handling, where a disabled view takes the
        // event without clicking; performClick would run the listener regardless.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // On ACTION_UP the view posts its click to the main looper, so that posted click only runs
        // here.
        wait(0);
    }

    @Test
    public void aTapBeforeTheLastRollIsCountedDoesNotPassTheLimit() {
        // With 19 rolls made, one roll is left.
        RollGame game = game(50, 19, System.currentTimeMillis());
        View roll = game.findViewById(R.id.roll_btn);
        tap(roll);
        wait(100);
        // Robolectric ends the spin at its first frame; the roll is counted 500 ms later
        tap(roll);
        wait(1000);
        wait(1000);
        // Two taps with one roll left must give exactly 20, never 21, and no negative count.
        assertEquals(20, Screens.prefs().getInt("rolls_today", -1));
        assertEquals("Rolls Left: 0", text(game, R.id.remaining_rolls));
    }

    @Test
    public void twentyRollsADayThenANewDayResets() {
        RollGame game = game(50, 20, System.currentTimeMillis());
        // A stored 20 leaves no rolls on start.
        assertEquals("Rolls Left: 0", text(game, R.id.remaining_rolls));
        game.findViewById(R.id.roll_btn).performClick();
        wait(3000);
        assertEquals("You have reached the daily limit of rolls.", ShadowToast.getTextOfLatestToast());
        assertEquals(50, Screens.prefs().getInt("key_diamonds", -1));
        // The limit toast is expected with neither the balance nor the count changed.
        assertEquals(20, Screens.prefs().getInt("rolls_today", -1));

        // the same day of the year, a year ago
        Calendar lastYear = Calendar.getInstance();
        int today = lastYear.get(Calendar.DAY_OF_YEAR);
        lastYear.add(Calendar.YEAR, -1);
        // Only the year differs from today, so a reset can only happen if the year, not just the
        // day of the year, decides a new day; on day 366 a lenient Calendar rolls to the first of
        // January of this year, still an earlier day.
        lastYear.set(Calendar.DAY_OF_YEAR, today);
        game = game(50, 20, lastYear.getTimeInMillis());
        assertEquals("Rolls Left: 20", text(game, R.id.remaining_rolls));
        // The reset is expected to be stored as well as shown.
        assertEquals(0, Screens.prefs().getInt("rolls_today", -1));
    }

    @Test
    public void offlineTapShowsTheDialogAndDoesNotRoll() {
        RollGame game = game(10, 3, System.currentTimeMillis());
        // With no active network, getActiveNetworkInfo returns null, the case NetworkUtils reports
        // as not connected.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        game.findViewById(R.id.roll_btn).performClick();
        wait(3000);

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(10, Screens.prefs().getInt("key_diamonds", -1));
        assertEquals(3, Screens.prefs().getInt("rolls_today", -1));
    }
}

/*
 * Drives Home under Robolectric: its diamond counter read from the shared preferences, the page
 * kept in frameLayout across recreation, the exit confirmation on back, and navigation from the
 * bottom bar, the drawer, the counter and the home page's cards. Each test starts Home through
 * Screens.home with a seeded balance and reads the current page with Screens.page, which runs
 * pending main-thread work first, because fragment switches and dialog dismissals are posted
 * rather than done at once.
 */
package sk.belmetor.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void counterShowsStoredBalanceAndRefreshesOnResume() {
        // commit() writes synchronously, so the value is stored before Home is created and reads
        // it.
        Screens.prefs().edit().putInt("key_diamonds", 75).commit();
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        TextView counter = controller.get().findViewById(R.id.tb_diamonds);
        assertEquals("75", counter.getText().toString());

        // The balance changes while Home is paused, so the counter can only show 90 if it is read
        // again when Home resumes.
        controller.pause();
        Screens.prefs().edit().putInt("key_diamonds", 90).commit();
        controller.resume();
        assertEquals("90", counter.getText().toString());
    }

    @Test
    public void recreatedHomeShowsOnePage() {
        // recreate() destroys and rebuilds Home with its saved state; exactly one child means the
        // restored page and a newly added one do not end up stacked.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup().recreate();
        assertEquals(1, ((FrameLayout) controller.get().findViewById(R.id.frameLayout)).getChildCount());
    }

    @Test
    public void backAsksToConfirmExit() {
        Home home = Screens.home(0);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Exit", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissal after a button click is posted to the main looper, so it must run before
        // isShowing is checked.
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // The first dialog is gone, so a second back press must show a new one, fetched again as
        // the latest.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomBarDrawerAndCounterNavigate() {
        Home home = Screens.home(0);
        // The home page is the one shown on start.
        assertTrue(Screens.page(home) instanceof HomeFragment);

        home.findViewById(R.id.btm_wth).performClick();
        assertTrue(Screens.page(home) instanceof Redeem);
        home.findViewById(R.id.btm_home).performClick();
        assertTrue(Screens.page(home) instanceof HomeFragment);

        NavigationView drawer = home.findViewById(R.id.navigationView);
        // The drawer item is fired through the menu directly, without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.top_rate_us, 0);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected intent opens the store page for the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=sk.belmetor.diamond", store.getDataString());

        home.findViewById(R.id.tb_diamonds).performClick();
        assertTrue(Screens.page(home) instanceof Redeem);
    }

    @Test
    public void homeCardsOpenTheGameAndRedeem() {
        Home home = Screens.home(0);
        // Each lookup goes through Screens.page again because a click may have replaced the
        // fragment.
        Screens.page(home).requireView().findViewById(R.id.cv_spin).performClick();
        assertEquals(RollGame.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Screens.page(home).requireView().findViewById(R.id.cv_wth).performClick();
        assertTrue(Screens.page(home) instanceof Redeem);
        // Opening Redeem from the card is also expected to move the bottom bar's selection, so bar
        // and page agree.
        assertEquals(R.id.btm_wth, ((BottomNavigationView) home.findViewById(R.id.btm_navigation)).getSelectedItemId());
    }
}

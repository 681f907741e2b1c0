/*
 * Checks the Redeem page that Home's btm_wth item shows: a tier the balance covers opens a dialog
 * whose join button spends the tier, updates Home's counter and opens a link, while its cancel
 * button changes nothing, and a tier the balance does not cover only shows a toast. Balances are
 * seeded and read through the shared preferences that Screens wraps.
 */
package sk.belmetor.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /** Home as the user leaves it on the withdraw page, which is Redeem in this version. */
    private static View redeem(Home home) {
        // The switch is posted, so Screens.page runs pending work before reading the fragment in
        // frameLayout.
        home.findViewById(R.id.btm_wth).performClick();
        return Screens.page(home).requireView();
    }

    @Test
    public void joinSpendsTheTierAndOpensItsLink() {
        Home home = Screens.home(600);
        redeem(home).findViewById(R.id.claim_one).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.join_tele_btn).performClick();
        // From 600, a balance of 80 means the first tier is expected to cost 520.
        assertEquals(80, Screens.prefs().getInt("key_diamonds", -1));
        // The counter lives in Home's toolbar, not in the page, so the page must pass the new
        // balance back up to it.
        assertEquals("80", ((TextView) home.findViewById(R.id.tb_diamonds)).getText().toString());
        assertFalse(dialog.isShowing());
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t.me/+ExampleInviteOne", link.getDataString());
    }

    @Test
    public void cancelKeepsTheBalance() {
        Home home = Screens.home(600);
        redeem(home).findViewById(R.id.claim_one).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_btn_dialog).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(600, Screens.prefs().getInt("key_diamonds", -1));
        // null means no activity was started at all, so cancel opens no link.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The button is found through Home because the page's views are part of Home's view
        // hierarchy.
        home.findViewById(R.id.learn_more_btn).performClick();
        assertEquals("https://guide.example/how-to-win.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void tooFewDiamondsOnlyToast() {
        Home home = Screens.home(100);
        // 100 diamonds are below what claim_two needs, so only the toast is expected.
        redeem(home).findViewById(R.id.claim_two).performClick();

        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast());
        // Robolectric clears dialogs between tests, so null here means this click showed none.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

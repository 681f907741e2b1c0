/*
 * Tests the Withdraw page by putting it into Home's frameLayout directly, since Home's bottom bar
 * shows Redeem: a tier the balance covers opens a dialog that asks for a game id and spends the
 * tier only when one is entered, and a tier the balance does not cover only gives a toast. The
 * balance is seeded and checked through Screens.prefs and Home's counter.
 */
package sk.belmetor.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** Withdraw hosted in Home's frameLayout, as its own version hosted it. */
    private static View withdraw(Home home) {
        // commitNow applies the replacement synchronously, so the page is in place when this
        // returns.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new Withdraw()).commitNow();
        return Screens.page(home).requireView();
    }

    @Test
    public void gameIdIsNeededThenTheTierIsSpent() {
        Home home = Screens.home(1500);
        withdraw(home).findViewById(R.id.claim_one).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog).performClick();
        // An empty game id gives a toast, and the balance is still the seeded 1500.
        assertEquals("Invalid game id", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, Screens.prefs().getInt("key_diamonds", -1));

        ((EditText) dialog.findViewById(R.id.et_dialog)).setText("12345");
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertEquals("Diamonds will receive in 48 hours", ShadowToast.getTextOfLatestToast());
        // From 1500, a balance of 440 means the first tier is expected to cost 1060.
        assertEquals(440, Screens.prefs().getInt("key_diamonds", -1));
        assertEquals("440", ((TextView) home.findViewById(R.id.tb_diamonds)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tooFewDiamondsOnlyToast() {
        // 1000 is below the 1060 that the first tier takes in the other test, so only the toast is
        // expected.
        Home home = Screens.home(1000);
        withdraw(home).findViewById(R.id.claim_one).performClick();

        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

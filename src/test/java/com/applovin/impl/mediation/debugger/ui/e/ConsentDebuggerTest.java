/*
 * Opens c through ConsentDebuggerExample.open with a consent info in which every purpose is
 * consented and allowed except two, then checks the row layout, the vendor values with their
 * colours, and the text for those two exceptions. Row positions are counted from the flat list
 * that rows returns, where each section is its header followed by its rows.
 */
package com.applovin.impl.mediation.debugger.ui.e;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.applovin.impl.b.b.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentDebuggerTest {

    @Test
    public void listsVendorInfoAndEachPurpose() {
        b.a[] types = new b.a[10];
        b.e[] bases = new b.e[10];
        b.c[] selections = new b.c[10];
        boolean[] allowed = new boolean[10];
        // Every purpose starts as personalized, consent-based, selected and allowed, so only the
        // two changes below can show up as differences.
        Arrays.fill(types, b.a.PERSONALIZED);
        Arrays.fill(bases, b.e.CONSENT);
        Arrays.fill(selections, b.c.ALLOWED);
        Arrays.fill(allowed, true);
        // Index 0 is purpose 1 and index 1 is purpose 2.
        bases[0] = b.e.UNDECLARED;
        allowed[1] = false;
        // The screen-wide service type is NON_PERSONALIZED while every purpose is PERSONALIZED, so
        // the check on row 3 can only pass if that row shows the screen-wide value.
        c screen = ConsentDebuggerExample.open(new com.applovin.impl.b.b.c("Consent Flow", true, false, b.a.NON_PERSONALIZED, types, bases, selections, allowed));
        assertEquals("Consent Flow", screen.getTitle().toString());

        List<TextView[]> rows = ConsentDebuggerExample.rows(screen);
        List<String> headers = new ArrayList<>();
        for (TextView[] row : rows) {
            // Headers are the rows with one text view; title and detail rows have two.
            if (row.length == 1) {
                headers.add(row[0].getText().toString());
            }
        }
        // 11 headers: the vendor section plus one for each of the ten purposes.
        assertEquals(11, headers.size());
        assertEquals("VENDOR INFO", headers.get(0));
        assertEquals("PURPOSE 10", headers.get(10));
        // The vendor section is a header and three rows (4), each purpose a header and two rows
        // (3), so 4 + 10 × 3 = 34.
        assertEquals(4 + 10 * 3, rows.size());

        assertEquals("Approved by User for Consent", rows.get(1)[0].getText().toString());
        assertEquals("true", rows.get(1)[1].getText().toString());
        // consent is true, and a true value is expected in black.
        assertEquals(Color.BLACK, rows.get(1)[1].getCurrentTextColor());
        assertEquals("false", rows.get(2)[1].getText().toString());
        // legitimate interest is false, and it is expected in red.
        assertEquals(Color.RED, rows.get(2)[1].getCurrentTextColor());
        assertEquals("NON_PERSONALIZED", rows.get(3)[1].getText().toString());

        // purpose 1 (rows 4 to 6) is undeclared; purpose 2 (rows 7 to 9) needs consent but is not allowed
        assertEquals("UNDECLARED.", rows.get(5)[0].getText().toString());
        // Purpose 2 keeps the CONSENT basis and the PERSONALIZED type, so its title names both.
        assertEquals("CONSENT required for PERSONALIZED.", rows.get(8)[0].getText().toString());
        // allowed[1] is false, so the detail for purpose 2 is expected in red.
        assertEquals(Color.RED, rows.get(9)[1].getCurrentTextColor());
    }
}

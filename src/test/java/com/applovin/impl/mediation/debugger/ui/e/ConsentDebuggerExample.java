/*
 * Builds a consent info whose ten purposes vary by index, opens screen c on it and prints the
 * title and every list row, with red text marked. Control runs through open, which sets c up
 * before its lifecycle starts, then rows, which turns the list adapter's views into arrays of text
 * views. ConsentDebuggerTest reuses both helpers with its own consent info and asserts on the
 * arrays.
 */
package com.applovin.impl.mediation.debugger.ui.e;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.impl.b.b.b;
import com.applovin.impl.sdk.o;
import com.applovin.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Example (README): does the ad SDK's part for the consent debugger screen. It makes a consent
 * info of its own, calls initialize, starts the screen under Robolectric and prints its rows. The
 * test run skips it (its name is no test's), and it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentDebuggerExample {

    /** The screen as the SDK builds it: initialize, then create. */
    static c open(com.applovin.impl.b.b.c consentInfo) {
        // buildActivity only constructs the activity and runs no lifecycle method, so whatever is
        // set on get() now is in place before onCreate.
        ActivityController<c> controller = Robolectric.buildActivity(c.class);
        // This must come before setup(), which drives create, start and resume; each call hands c
        // a new o of its own.
        controller.get().initialize(consentInfo, new o());
        return controller.setup().get();
    }

    /** The text views of each row on the screen: a header has one, a row its title and detail. */
    static List<TextView[]> rows(c screen) {
        ListView list = screen.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        List<TextView[]> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh view for each position,
            // so no views are shared between entries; the casts assume every row is a ViewGroup
            // whose children are all TextViews and throw ClassCastException otherwise.
            ViewGroup row = (ViewGroup) adapter.getView(i, null, list);
            TextView[] texts = new TextView[row.getChildCount()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = (TextView) row.getChildAt(j);
            }
            rows.add(texts);
        }
        return rows;
    }

    @Test
    public void show() {
        // One slot per purpose: index i holds the values for purpose id i + 1.
        b.a[] types = new b.a[10];
        b.e[] bases = new b.e[10];
        b.c[] selections = new b.c[10];
        boolean[] allowed = new boolean[10];
        for (int i = 0; i < 10; i++) {
            // Even indexes, that is purpose ids 1, 3, 5, 7 and 9, get PERSONALIZED, the odd ones
            // NON_PERSONALIZED.
            types[i] = i % 2 == 0 ? b.a.PERSONALIZED : b.a.NON_PERSONALIZED;
            // The modulo wraps around the legal bases in declaration order, so every basis shows
            // up whatever their count.
            bases[i] = b.e.values()[i % b.e.values().length];
            // The selection and the allowed flag both switch at index 6, so purpose ids 1 to 6 are
            // allowed and 7 to 10 denied.
            selections[i] = i < 6 ? b.c.ALLOWED : b.c.DENIED;
            allowed[i] = i < 6;
        }
        // Arguments in order: title, consent, legitimate interest, the screen-wide service type,
        // then the four per-purpose arrays.
        c screen = open(new com.applovin.impl.b.b.c("Consent example", true, false, b.a.PERSONALIZED, types, bases, selections, allowed));
        System.out.println("== " + screen.getTitle());
        for (TextView[] row : rows(screen)) {
            // A row with a single text view is a header and stays flush left; title and detail
            // rows are indented under it.
            StringBuilder line = new StringBuilder(row.length == 1 ? "" : "   ");
            for (TextView text : row) {
                // Standard output carries no colour, so any text drawn in Color.RED gets a "(red)"
                // mark after it.
                line.append(text.getText()).append(text.getCurrentTextColor() == Color.RED ? " (red)  " : "  ");
            }
            System.out.println(line);
        }
    }
}

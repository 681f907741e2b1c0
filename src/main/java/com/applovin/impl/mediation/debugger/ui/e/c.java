package com.applovin.impl.mediation.debugger.ui.e;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.mediation.debugger.ui.d.e;
import com.applovin.impl.sdk.o;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Debugger screen with one vendor-info section followed by one section per purpose. initialize
 * must run before onCreate, because onCreate reads b_3 and c_3.
 */
public class c extends a_2 {

    private o a_4;
    private com.applovin.impl.b.b.c b_3;
    private d c_3;

    public void initialize(final com.applovin.impl.b.b.c consentInfo, o sdk) {
        this.a_4 = sdk;
        this.b_3 = consentInfo;

        this.c_3 = new d(this) {
            @Override
            protected int e() {
                // One section per b_2 value plus the vendor section, so 10 values give 11
                // sections.
                com.applovin.impl.b.b.b.b_2[] values = com.applovin.impl.b.b.b.b_2.values();
                return values.length + 1;
            }

            @Override
            protected int a(int sectionIndex) {
                // The row count per section comes from enum a: 3 vendor rows and 2 purpose rows.
                if (sectionIndex == c.a.VENDOR.ordinal()) return c.a.VENDOR.c;
                return c.a.PURPOSE.c;
            }

            @Override
            protected com.applovin.impl.mediation.debugger.ui.d.c b(int sectionIndex) {
                if (sectionIndex == c.a.VENDOR.ordinal()) return new e("VENDOR INFO");
                // VENDOR has ordinal 0, so purpose sections start at 1. Their index is passed on
                // as the purpose id.
                return new e("PURPOSE " + sectionIndex);
            }

            @Override
            protected List<com.applovin.impl.mediation.debugger.ui.d.c> c(int sectionIndex) {
                if (sectionIndex == c.a.VENDOR.ordinal()) {
                    return c.this.a();
                } else {
                    return c.this.a(sectionIndex);
                }
            }
        };

        // Populate items
        c_3.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediation_debugger_list_view);
        setTitle(b_3.b());

        // Listview
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(c_3);
    }

    private List<com.applovin.impl.mediation.debugger.ui.d.c> a() {
        // Rows are added in the count set by a.VENDOR, so adding a row here means raising that
        // count.
        List<com.applovin.impl.mediation.debugger.ui.d.c> listItems = new ArrayList<>(a.VENDOR.c);

        // User Selection == Approved by User for Consent
        final boolean isUserSelectionApproved = this.b_3.c();
        listItems.add(a("Approved by User for Consent", String.valueOf(isUserSelectionApproved), isUserSelectionApproved));

        // User-Obj Selection == Approved by User for Legitimate Interest
        final boolean isUserObjSelectionApproved = this.b_3.d();
        listItems.add(a("Approved by User for Legitimate Interest", String.valueOf(isUserObjSelectionApproved), isUserObjSelectionApproved));

        // Expected Ad Service Type == Expected Selection
        final com.applovin.impl.b.b.b.a expectedSelection = this.b_3.a();
        // Only PERSONALIZED and NON_PERSONALIZED count as approved. Any other service type is
        // drawn in red.
        boolean isExpectedApproved = expectedSelection == com.applovin.impl.b.b.b.a.PERSONALIZED
                || expectedSelection == com.applovin.impl.b.b.b.a.NON_PERSONALIZED;
        listItems.add(a("Expected Ad Service Type", expectedSelection.toString(), isExpectedApproved));

        return listItems;
    }

    private List<com.applovin.impl.mediation.debugger.ui.d.c> a(int purposeId) {
        List<com.applovin.impl.mediation.debugger.ui.d.c> listItems = new ArrayList<>(a.PURPOSE.c);

        // Legal Basis of purposes
        final com.applovin.impl.b.b.b.e purposeLegalBasis = this.b_3.b(purposeId);
        final com.applovin.impl.b.b.b.a purposeServiceType = this.b_3.a(purposeId);
        listItems.add(a(purposeLegalBasis, purposeServiceType));

        // User Selection for Purposes
        final com.applovin.impl.b.b.b.c purposeUserSelection = this.b_3.c(purposeId);
        final boolean allowed = this.b_3.d(purposeId);
        listItems.add(a("User Selection", purposeUserSelection.toString(), allowed));

        return listItems;
    }

    /**
     * Approved values are drawn in black and unapproved ones in red.
     */
    private com.applovin.impl.mediation.debugger.ui.d.c a(String title, String value, final boolean approved) {
        com.applovin.impl.mediation.debugger.ui.d.c.a builder = com.applovin.impl.mediation.debugger.ui.d.c.a(com.applovin.impl.mediation.debugger.ui.d.c.b.RIGHT_DETAIL)
                .a(title)
                .b(value)
                .b(approved ? Color.BLACK : Color.RED);

        return builder.a();
    }

    private com.applovin.impl.mediation.debugger.ui.d.c a(final com.applovin.impl.b.b.b.e legalBasis, final com.applovin.impl.b.b.b.a adServiceType) {
        com.applovin.impl.mediation.debugger.ui.d.c.a builder = com.applovin.impl.mediation.debugger.ui.d.c.a(com.applovin.impl.mediation.debugger.ui.d.c.b.RIGHT_DETAIL);

        // Format purpose title depending on the legal basis used
        if (legalBasis == com.applovin.impl.b.b.b.e.UNDECLARED) {
            builder.a(legalBasis + ".");
        } else {
            // Color
            final int detailColor = Color.BLUE;

            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(StringUtils.createListItemDetailSpannedString(legalBasis.toString(), detailColor));
            titleBuilder.append(" required for ");
            titleBuilder.append(StringUtils.createListItemDetailSpannedString(adServiceType.toString(), detailColor));
            titleBuilder.append(".");

            builder.a(new SpannedString(titleBuilder));
        }

        return builder.a();
    }

    @Override
    protected o getSdk() {
        return a_4;
    }

    /**
     * Each count must equal the number of rows the matching list builder adds.
     */
    private enum a {
        VENDOR(3),
        PURPOSE(2),
        ;

        private final int c;

        a(int count) {
            this.c = count;
        }
    }
}

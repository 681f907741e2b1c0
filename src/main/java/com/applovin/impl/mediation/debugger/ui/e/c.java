/*
 * Shows consent details as a sectioned list: section 0 holds three rows about the user's choices
 * and the expected ad service type, and each later section holds two rows for the purpose whose id
 * equals the section index. initialize stores the SDK and consent object and builds the adapter,
 * and onCreate attaches that adapter to the list view and titles the screen. Whenever the adapter
 * asks for a section's items, the row builders read the consent object and turn each value into a
 * right-detail row. Each row is drawn black when its value counts as approved and red when it does
 * not.
 */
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
 * must run before onCreate, because onCreate reads consentInfo and adapter.
 */
public class c extends a_2 {

    /**
     * Set by initialize and returned by getSdk; it stays null until initialize runs.
     */
    private o sdk;
    /**
     * Source of every value on the screen; the row builders query it again each time the adapter
     * asks for a section's items.
     */
    private com.applovin.impl.b.b.c consentInfo;
    private d adapter;

    /**
     * The adapter's callbacks call back into this screen's row builders, so consentInfo must be
     * set before the adapter is first asked for items.
     */
    public void initialize(final com.applovin.impl.b.b.c consentInfo, o sdk) {
        this.sdk = sdk;
        this.consentInfo = consentInfo;

        this.adapter = new d(this) {
            @Override
            protected int e() {
                // One section per constant of b.b_2, plus the leading vendor section; with 10
                // constants the list has 11 sections, 0 for the vendor and 1 to 10 for purposes.
                com.applovin.impl.b.b.b.b_2[] values = com.applovin.impl.b.b.b.b_2.values();
                return values.length + 1;
            }

            @Override
            protected int a(int sectionIndex) {
                // The row count per section comes from Section: 3 vendor rows and 2 purpose rows.
                if (sectionIndex == Section.VENDOR.ordinal()) return Section.VENDOR.rowCount;
                return Section.PURPOSE.rowCount;
            }

            @Override
            protected com.applovin.impl.mediation.debugger.ui.d.c b(int sectionIndex) {
                if (sectionIndex == Section.VENDOR.ordinal()) return new e("VENDOR INFO");
                // The section index doubles as the purpose id, so section 4 gets the header
                // PURPOSE 4 and its rows read purpose 4.
                return new e("PURPOSE " + sectionIndex);
            }

            @Override
            protected List<com.applovin.impl.mediation.debugger.ui.d.c> c(int sectionIndex) {
                if (sectionIndex == Section.VENDOR.ordinal()) {
                    return c.this.vendorListItems();
                } else {
                    return c.this.purposeListItems(sectionIndex);
                }
            }
        };

        // Populate items
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediation_debugger_list_view);
        setTitle(consentInfo.b());

        // Listview
        ListView listView = findViewById(R.id.listView);
        // The adapter built in initialize already holds its data, so setting it is enough to fill
        // the list.
        listView.setAdapter(adapter);
    }

    private List<com.applovin.impl.mediation.debugger.ui.d.c> vendorListItems() {
        // Rows are added in the count set by Section.VENDOR, so adding a row here means raising
        // that count.
        List<com.applovin.impl.mediation.debugger.ui.d.c> listItems = new ArrayList<>(Section.VENDOR.rowCount);

        // User Selection == Approved by User for Consent
        final boolean isUserSelectionApproved = this.consentInfo.c();
        // Each boolean is shown as the text true or false and also sets the colour of its own row.
        listItems.add(listItem("Approved by User for Consent", String.valueOf(isUserSelectionApproved), isUserSelectionApproved));

        // User-Obj Selection == Approved by User for Legitimate Interest
        final boolean isUserObjSelectionApproved = this.consentInfo.d();
        listItems.add(listItem("Approved by User for Legitimate Interest", String.valueOf(isUserObjSelectionApproved), isUserObjSelectionApproved));

        // Expected Ad Service Type == Expected Selection
        final com.applovin.impl.b.b.b.a expectedSelection = this.consentInfo.a();
        // Only PERSONALIZED and NON_PERSONALIZED count as approved; any other service type is
        // drawn in red.
        boolean isExpectedApproved = expectedSelection == com.applovin.impl.b.b.b.a.PERSONALIZED
                || expectedSelection == com.applovin.impl.b.b.b.a.NON_PERSONALIZED;
        listItems.add(listItem("Expected Ad Service Type", expectedSelection.toString(), isExpectedApproved));

        return listItems;
    }

    private List<com.applovin.impl.mediation.debugger.ui.d.c> purposeListItems(int purposeId) {
        List<com.applovin.impl.mediation.debugger.ui.d.c> listItems = new ArrayList<>(Section.PURPOSE.rowCount);

        // Legal Basis of purposes
        final com.applovin.impl.b.b.b.e purposeLegalBasis = this.consentInfo.b(purposeId);
        final com.applovin.impl.b.b.b.a purposeServiceType = this.consentInfo.a(purposeId);
        // The first purpose row is a title built from the legal basis and the ad service type,
        // with no value text.
        listItems.add(purposeTitleItem(purposeLegalBasis, purposeServiceType));

        // User Selection for Purposes
        final com.applovin.impl.b.b.b.c purposeUserSelection = this.consentInfo.c(purposeId);
        // The row colour comes from the consent object's separate allowed check for this purpose,
        // not from the selection text shown beside it.
        final boolean allowed = this.consentInfo.d(purposeId);
        listItems.add(listItem("User Selection", purposeUserSelection.toString(), allowed));

        return listItems;
    }

    /**
     * Puts the title on the left and the value on the right; the value is drawn black when
     * approved and red otherwise.
     */
    private com.applovin.impl.mediation.debugger.ui.d.c listItem(String title, String value, final boolean approved) {
        com.applovin.impl.mediation.debugger.ui.d.c.a builder = com.applovin.impl.mediation.debugger.ui.d.c.a(com.applovin.impl.mediation.debugger.ui.d.c.b.RIGHT_DETAIL)
                .a(title)
                .b(value)
                .b(approved ? Color.BLACK : Color.RED);

        return builder.a();
    }

    private com.applovin.impl.mediation.debugger.ui.d.c purposeTitleItem(final com.applovin.impl.b.b.b.e legalBasis, final com.applovin.impl.b.b.b.a adServiceType) {
        com.applovin.impl.mediation.debugger.ui.d.c.a builder = com.applovin.impl.mediation.debugger.ui.d.c.a(com.applovin.impl.mediation.debugger.ui.d.c.b.RIGHT_DETAIL);

        // Format purpose title depending on the legal basis used
        if (legalBasis == com.applovin.impl.b.b.b.e.UNDECLARED) {
            // An undeclared legal basis gets only its own text and a full stop; the service type
            // is not shown.
            builder.a(legalBasis + ".");
        } else {
            // Color
            final int detailColor = Color.BLUE;

            // Any other basis reads as the legal basis, then the words required for, then the
            // service type, with both values in blue and the joining words in the default style.
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(StringUtils.createListItemDetailSpannedString(legalBasis.toString(), detailColor));
            titleBuilder.append(" required for ");
            titleBuilder.append(StringUtils.createListItemDetailSpannedString(adServiceType.toString(), detailColor));
            titleBuilder.append(".");

            // Copies the builder into an immutable SpannedString, so the spans handed to the row
            // no longer change.
            builder.a(new SpannedString(titleBuilder));
        }

        return builder.a();
    }

    @Override
    protected o getSdk() {
        return sdk;
    }

    /**
     * VENDOR must stay first so that its ordinal is 0: the adapter compares section indexes with
     * that ordinal, and reordering would make a purpose index collide with the vendor section.
     */
    private enum Section {
        VENDOR(3),
        PURPOSE(2),
        ;

        /**
         * Exact number of rows each list builder adds; the same value sets the initial list
         * capacity.
         */
        private final int rowCount;

        Section(int rowCount) {
            this.rowCount = rowCount;
        }
    }
}

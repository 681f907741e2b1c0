package com.applovin.impl.b.b;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.applovin.impl.sdk.c.e;
import com.applovin.impl.sdk.o;
import com.applovin.impl.sdk.utils.StringUtils;

/**
 * Decides whether one vendor may use one purpose, from the publisher restriction and the vendor's
 * saved consent and legitimate-interest bits.
 */
public class d {

    private final b.b_2 vendor;
    private final int purposeId;
    private final b.e legalBasis;

    private b.c restriction;
    private boolean vendorConsent;
    private boolean vendorLegitimateInterest;

    public d(b.b_2 vendor, int purposeId, b.e legalBasis) {
        this.vendor = vendor;
        this.purposeId = purposeId;
        this.legalBasis = legalBasis;

        // Init saved State
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(o.au());
        // The restrictions key ends with the purpose id, so each purpose reads its own string.
        String restrictionsString = e.a("IABTCF_PublisherRestrictions" + this.purposeId, null, String.class, preferences);
        String savedConsentString = e.a(com.applovin.impl.sdk.c.d.C.a(), null, String.class, preferences);
        String savedLegitimateInterestString = e.a(com.applovin.impl.sdk.c.d.D.a(), null, String.class, preferences);

        // Parse
        a(restrictionsString);
        b(savedConsentString);
        c(savedLegitimateInterestString);
    }

    /**
     * Order matters. An UNDECLARED basis allows before any restriction is checked. A restriction
     * listed in the basis's e set then denies before either user choice counts. FLEXIBLE can pass
     * by consent or by legitimate interest.
     */
    public boolean a(boolean consent, boolean legitimateInterest) {
        if (this.legalBasis == b.e.UNDECLARED) {
            return true;
        }

        if (this.legalBasis.e.contains(this.restriction)) {
            return false;
        }

        boolean hasPurposeAsConsent = this.legalBasis == b.e.CONSENT || this.legalBasis == b.e.FLEXIBLE;
        if (consent && hasPurposeAsConsent && this.vendorConsent) {
            return true;
        }

        boolean hasPurposeAsLegit = this.legalBasis == b.e.LEGITIMATE_INTEREST || this.legalBasis == b.e.FLEXIBLE;

        return legitimateInterest && hasPurposeAsLegit && this.vendorLegitimateInterest;
    }

    public void a(String restrictions) {
        // The string holds one character per vendor. Vendor ids start at 1, so vendor 24 needs a
        // string of at least 24 characters. A null or shorter string means the restriction is
        // UNDEFINED.
        if (restrictions == null || this.vendor.l > restrictions.length()) {
            this.restriction = b.c.UNDEFINED;
        } else {
            // e.g.
            // '110000000000000000000000'.charAt(0) => '1' (The indexes start at 0)
            // '110000000000000000000000'.charAt(23) => '0'
            char statusCode = restrictions.charAt(this.vendor.l - 1);
            // A non-numeric character leaves the restriction as it was.
            if (StringUtils.isNumeric(String.valueOf(statusCode))) {
                this.restriction = b.c.a(Integer.parseInt(String.valueOf(statusCode)));
            }
        }
    }

    public void b(String consentString) {
        // Vendor ids start at 1, so vendor 1 reads bit index 0.
        this.vendorConsent = b.a(consentString, this.vendor.l - 1);
    }

    public void c(String legitimateInterestString) {
        this.vendorLegitimateInterest = b.a(legitimateInterestString, this.vendor.l - 1);
    }

    public boolean a() {
        return this.vendorConsent;
    }

    public boolean b() {
        return this.vendorLegitimateInterest;
    }

    public b.b_2 c() {
        return this.vendor;
    }

    public b.e d() {
        return this.legalBasis;
    }
}

// Stand-in for the ad SDK's consent values.
package com.applovin.impl.b.b;

public class b {

    /** Ad service type. */
    public enum a {
        PERSONALIZED, NON_PERSONALIZED
    }

    /** The ten purposes, in the order of their ids 1 to 10. */
    public enum b_2 {
        STORE_AND_ACCESS_INFORMATION, SELECT_BASIC_ADS, CREATE_PERSONALIZED_ADS_PROFILE,
        SELECT_PERSONALIZED_ADS, CREATE_PERSONALIZED_CONTENT_PROFILE, SELECT_PERSONALIZED_CONTENT,
        MEASURE_AD_PERFORMANCE, MEASURE_CONTENT_PERFORMANCE, APPLY_MARKET_RESEARCH,
        DEVELOP_AND_IMPROVE_PRODUCTS
    }

    /** A user's selection for a purpose. */
    public enum c {
        ALLOWED, DENIED, UNDEFINED
    }

    /** Legal basis of a purpose. */
    public enum e {
        UNDECLARED, CONSENT, LEGITIMATE_INTEREST, FLEXIBLE
    }
}

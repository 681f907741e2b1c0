// Stand-in for AppLovin MAX's ad, which it hands to MaxAdListener.
package com.applovin.mediation;

public interface MaxAd {
}

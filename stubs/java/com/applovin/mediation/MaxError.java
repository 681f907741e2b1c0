// Stand-in for AppLovin MAX's error, which it hands to MaxAdListener.
package com.applovin.mediation;

public interface MaxError {
}

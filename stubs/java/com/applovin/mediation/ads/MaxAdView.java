// Stand-in for AppLovin MAX's banner view (an ad service, not served here): it keeps its place in
// the layout and stays empty, since no ad network is reached.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; MAX's loadAd requests a banner.
     */
    public void loadAd() {
    }
}

// Stand-in for the ad SDK's debugger section header.
package com.applovin.impl.mediation.debugger.ui.d;

import android.graphics.Color;

public class e extends c {

    public e(String title) {
        super(title, null, Color.BLACK);
    }
}

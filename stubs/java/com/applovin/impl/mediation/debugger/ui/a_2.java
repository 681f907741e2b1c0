// Stand-in for the ad SDK's base activity of its mediation debugger screens.
package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;

import com.applovin.impl.sdk.o;

public abstract class a_2 extends Activity {

    protected abstract o getSdk();
}

// Stand-in for Unity Ads (an ad service, not served here): initialization completes at once;
// nothing is loaded or displayed.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // Never fails and completes before returning, unlike Unity Ads.
        listener.onInitializationComplete();
    }

    public static void load(String placementId) {
    }

    public static void show(Activity activity, String placementId) {
    }
}

// Stand-in for Unity Ads (an ad service, not served here): initialization completes at once, a
// load marks the placement loaded and a show uses it up; nothing is displayed.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void load(String placementId) {
        loaded.add(placementId);
    }

    public static void show(Activity activity, String placementId) {
        loaded.remove(placementId);
    }
}

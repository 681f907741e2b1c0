// Stand-in for the AppLovin SDK's entry point (an ad service, not served here): it reports
// initialization at once; with no ad network, the mediation provider has nothing to choose.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Calls back before returning; AppLovin calls back once initialization finishes
        // asynchronously.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}

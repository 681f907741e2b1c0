/*
 * Reports whether the device has a connected network by asking the system connectivity service for
 * its active network; it gives false both when there is no active network and when one exists but
 * is not connected.
 */
package sk.belmetor.diamond;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check shared by the screens that need the internet.
 */
public class NetworkUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no default network is up, which is the case the
        // tests create with setActiveNetworkInfo(null); the null check turns that into false
        // instead of a NullPointerException.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}

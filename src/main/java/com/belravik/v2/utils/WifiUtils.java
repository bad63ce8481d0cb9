/*
 * Reports whether the device's active network uses Wi-Fi, asking ConnectivityManager first for the
 * active network and then for its capabilities.
 */
package com.belravik.v2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class WifiUtils {

    /**
     * True when the active network goes over Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        // No active network and unreadable capabilities both become null and so false; a network
        // with several transports counts once Wi-Fi is among them.
        NetworkCapabilities capabilities = network != null
                ? connectivityManager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}

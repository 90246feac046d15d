package com.tech.freak.pyp.network;

import android.net.ConnectivityManager;

/**
 * A wrapper for a {@link ConnectivityManager} which has the ability to tell whether an instance
 * is connected to the network.
 */
public class ConnectivityInfo {

    private final ConnectivityManager connectivityManager;

    public ConnectivityInfo(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean isConnected() {
        // A null result means there is no active network. The check returns false instead of
        // throwing on the second call.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}

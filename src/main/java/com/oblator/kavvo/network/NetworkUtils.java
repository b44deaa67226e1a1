/*
 * Reports whether the phone's active network claims internet access. It uses one shared instance
 * and the application's ConnectivityManager.
 */
package com.oblator.kavvo.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.oblator.kavvo.MyApplication;

/**
 * Whether the phone is online, asked before the watch-face lists are loaded from the server.
 */
public class NetworkUtils {
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network there are no capabilities, and the null check below returns
        // false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // The capability means the network offers internet, not that a request will succeed.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}

/*
 * Receives system connectivity changes, records availability in NetworkMonitor's shared flag, and
 * fans each event out to every callback registered in NetworkMonitor.networkCallbacks. Only a
 * network becoming available also asks the config controller to check for a remote config update.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import core.SdkManager;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;

    public NetworkStateCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        // The flag is set before the callbacks run, so any callback that reads it sees the new
        // state.
        NetworkMonitor.isNetworkAvailable = true;
        Iterator it = NetworkMonitor.networkCallbacks.iterator();
        while (it.hasNext()) {
            ((ConnectivityManager.NetworkCallback) it.next()).onAvailable(network);
        }
        // Runs after all registered callbacks have been notified, passing the stored context and
        // 300000L.
        SdkManager.instance.getConfigController().checkUpdateRemoteConfig(context, 300000L);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        NetworkMonitor.isNetworkAvailable = false;
        Iterator it = NetworkMonitor.networkCallbacks.iterator();
        while (it.hasNext()) {
            ((ConnectivityManager.NetworkCallback) it.next()).onLost(network);
        }
    }
}

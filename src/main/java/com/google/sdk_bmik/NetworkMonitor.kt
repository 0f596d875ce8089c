package com.google.sdk_bmik

import android.net.ConnectivityManager

/**
 * Connectivity state seen by the SDK's network callback, and the callbacks it forwards each
 * change to.
 */
object NetworkMonitor {
    @JvmField
    var isNetworkAvailable: Boolean = false

    @JvmField
    val networkCallbacks: ArrayList<ConnectivityManager.NetworkCallback> = ArrayList()
}

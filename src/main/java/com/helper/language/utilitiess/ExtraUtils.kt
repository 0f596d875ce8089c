/*
 * Extension helpers for views and contexts. They toggle view visibility, throttle repeated clicks
 * through a shared timestamp, check for an active network with internet capability, and show a
 * short toast that is cancelled after one second.
 */
package com.helper.language.utilitiess

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.Toast

fun View.gone() {
    visibility = View.GONE
}


/**
 * Returns false when fewer than 500 ms have passed since the last accepted call, so a second tap
 * inside that window is rejected. Otherwise it stores the current time in Constants.mLastClickTime
 * and returns true. For example, calls at 1000 ms and 1300 ms give true, then false.
 */
fun isDoubleClick(): Boolean {
    val currentClickTime: Long = SystemClock.elapsedRealtime()
    val elapsedTime: Long = currentClickTime - Constants.mLastClickTime
    if (elapsedTime < 500)
        return false
    Constants.mLastClickTime = SystemClock.elapsedRealtime()
    return true
}

/*** * Checks network is active or not.**/
fun Context.isInternetAvailables(): Boolean {
    val connectivityManager = this.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    // With no active network, the capabilities are null and the result is false.
    return (capabilities != null
            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
}

fun Context.showToastMessage(message: String) {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.show()
    // The no-argument Handler uses the calling thread's Looper, so this must run on a Looper
    // thread.
    Handler().postDelayed({ toast.cancel() }, 1000)


}

fun View.visible() {
    visibility = View.VISIBLE
}

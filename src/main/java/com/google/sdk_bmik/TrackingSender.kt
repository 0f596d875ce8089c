package com.google.sdk_bmik

import android.content.Context
import android.os.Bundle

/**
 * Sends one built analytics event; another name for [AdsTracker.logEvent].
 */
object TrackingSender {
    @JvmStatic
    fun sendEvent(context: Context?, eventName: String, params: Bundle) {
        AdsTracker.logEvent(context, eventName, params)
    }
}

package com.google.sdk_bmik

import android.content.Context

/**
 * Sends one ad tracking event on the calling thread (the entries plus the internet status, long
 * messages split over errorMessage keys; see [TrackingCoroutine]). The callers launch it on the
 * tracking scope.
 */
object BaseTptTrackingEvent {
    @JvmStatic
    fun trackEventTpt(params: Array<out Pair<*, *>>, context: Context?, eventName: String, list: MutableList<*>) {
        TrackingCoroutine(params, context, eventName, list).run()
    }
}

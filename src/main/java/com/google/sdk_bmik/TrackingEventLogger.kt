package com.google.sdk_bmik

import android.content.Context

/**
 * Sends one tracking event on the calling thread, through [TrackingCoroutine].
 */
object TrackingEventLogger {
    @JvmStatic
    fun log(context: Context?, eventName: String, params: Array<out Pair<*, *>>, list: MutableList<*>) {
        TrackingCoroutine(params, context, eventName, list).run()
    }
}

package com.google.sdk_bmik

import android.content.Context

/**
 * Sends one tracking event on the calling thread, through [TrackingCoroutine].
 */
object TrackingEventSender {
    @JvmStatic
    fun send(params: Array<out Pair<*, *>>, context: Context?, eventName: String, list: MutableList<*>) {
        TrackingCoroutine(params, context, eventName, list).run()
    }
}

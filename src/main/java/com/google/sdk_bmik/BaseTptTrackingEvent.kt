package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.CoroutineScope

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

/** Sends one ad tracking event on the calling thread, as [BaseTptTrackingEvent.trackEventTpt]. */
internal fun sendTrackingEvent(params: Array<out Pair<*, *>>, context: Context?, eventName: String, list: MutableList<*>) =
    BaseTptTrackingEvent.trackEventTpt(params, context, eventName, list)

/** Sends one ad tracking event on the calling thread, as [BaseTptTrackingEvent.trackEventTpt]. */
internal fun logTrackingEvent(params: Array<out Pair<*, *>>, context: Context?, eventName: String, list: MutableList<*>) =
    BaseTptTrackingEvent.trackEventTpt(params, context, eventName, list)

/** The scope the banner load actions send their tracking events on (the SDK's tracking scope). */
internal val scope2Threads: CoroutineScope get() = AppScopes.trackingScope

package com.google.sdk_bmik

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Another name for the tracking-event coroutine body, [TrackingCoroutine], under which
 * the customized tracking events of the ad callbacks are sent.
 */
class CustomizeTrackingTask(
    params: Array<out Pair<*, *>>,
    context: Context?,
    eventName: String,
    collected: MutableList<out Any?>
) : TrackingCoroutine(params, context, eventName, collected) {
    constructor(
        params: Array<out Pair<*, *>>,
        context: Context?,
        eventName: String,
        list: MutableList<out Any?>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(params, context, eventName, list)
}

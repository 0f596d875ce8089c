/*
 * Adds nothing to TrackingCoroutine: run, invoke() or the suspend invoke each send the one event
 * through TrackEventCoroutine.send, on the calling thread.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Another name for the tracking-event coroutine body, [TrackingCoroutine].
 */
class TrackingEventTask(
    params: Array<out Pair<*, *>>,
    context: Context?,
    eventName: String,
    list: MutableList<*>
) : TrackingCoroutine(params, context, eventName, list) {
    /**
     * Takes a continuation only to drop it, so five-argument callers get the same object.
     */
    constructor(
        params: Array<out Pair<*, *>>,
        context: Context?,
        eventName: String,
        list: MutableList<*>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(params, context, eventName, list)
}

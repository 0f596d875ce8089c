package com.google.sdk_bmik

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sends one tracking event (the entries plus the internet status, long
 * messages split over errorMessage keys); the work is [TrackEventCoroutine.send]. list is the
 * scratch list for the split parts.
 */
open class TrackingCoroutine(
    private val params: Array<out Pair<*, *>>,
    private val context: Context?,
    private val eventName: String,
    private val list: MutableList<*>
) : suspend (CoroutineScope) -> Unit {
    constructor(
        params: Array<out Pair<*, *>>,
        context: Context?,
        eventName: String,
        list: MutableList<*>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(params, context, eventName, list)

    /** Sends the event on the calling thread. */
    fun run() {
        @Suppress("UNCHECKED_CAST")
        TrackEventCoroutine.send(params as Array<Pair<*, *>>, context, eventName, list as MutableList<Pair<*, *>>)
    }

    operator fun invoke() = run()

    override suspend fun invoke(scope: CoroutineScope) = run()
}

/*
 * Suspending task that forwards the params and bundle to the dispatcher, with null between them.
 */
package com.google.sdk_bmik

import android.os.Bundle

class DispatchBundleCoroutine(
    private val dispatcher: EventDispatcher,
    private val params: Map<*, *>,
    private val bundle: Bundle,
) {
    suspend fun run() {
        dispatcher.dispatch(params, null, bundle)
    }
}

/*
 * Wraps a listener as a task that reports a load with false.
 */
package com.google.sdk_bmik

internal class AdLoadedCallbackTask(
    private val callback: AdLoadListener,
) : Function0<Unit> {

    override fun invoke() {
        callback.onAdLoaded(false)
    }
}

/*
 * Wraps an AdLoadListener as a no-argument callback that reports a successful load with false.
 */
package com.google.sdk_bmik

class LoadedCallback(
    private val callback: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
    }

}

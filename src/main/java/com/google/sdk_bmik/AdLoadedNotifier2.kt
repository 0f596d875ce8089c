/*
 * Wraps a listener as a zero-argument callback that reports onAdLoaded(false).
 */
package com.google.sdk_bmik

class AdLoadedNotifier2(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

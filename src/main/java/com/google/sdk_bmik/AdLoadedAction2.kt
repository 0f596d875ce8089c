/*
 * Turns a listener into a no-argument action that reports onAdLoaded(false).
 */
package com.google.sdk_bmik

class AdLoadedAction2(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

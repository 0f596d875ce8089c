/*
 * No-argument callback that calls the listener's onAdLoaded with false.
 */
package com.google.sdk_bmik

class AdLoadedCallback(
    private val listener: AdLoadListener,
) : Function0<Unit> {

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

package com.google.sdk_bmik

/**
 * Adapts a load listener into a no-argument callback reporting onAdLoaded(false).
 */
class OnAdLoadedAction(private val callback: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}

package com.google.sdk_bmik

/**
 * When invoked, reports a failed load by passing false to onAdLoaded.
 */
class LoadFailedNotifier(val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

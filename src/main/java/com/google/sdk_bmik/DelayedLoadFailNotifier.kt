package com.google.sdk_bmik

/**
 * Does the same as LoadFailedNotifier: when invoked, calls onAdFailedToLoad(false) on the listener.
 */
class DelayedLoadFailNotifier(listener: AdLoadListenerImpl) : Function0<Unit> {
    val listener: AdLoadListener = listener

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

package com.google.sdk_bmik

/**
 * When invoked, reports a failed load through onAdFailedToLoad(false).
 */
class LoadFailedNotifier(val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

/*
 * Invokes the listener's `onAdFailedToLoad(false)` when called, or does nothing if the listener is
 * null.
 */
package com.google.sdk_bmik

class AdFailedToLoadCallback(listener: AdLoadListenerImpl?) : () -> Unit {
    private val listener: AdLoadListener? = listener

    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/*
 * Tells the delegate its ad failed to load, passing false.
 */
package com.google.sdk_bmik

class NotifyLoadFailedAction(
    private val delegate: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        delegate.onAdFailedToLoad(false)
    }
}

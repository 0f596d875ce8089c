/*
 * Reports a load failure, flag false, to its listener when invoked.
 */
package com.google.sdk_bmik

class NotifyFailedAction(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

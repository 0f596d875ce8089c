/*
 * A zero-argument action that reports a failed ad load, passing false.
 */
package com.google.sdk_bmik


internal class AdLoadFailedAction(
    private val callback: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}

/*
 * Reports a failed ad load to the listener, always passing false.
 */
package com.google.sdk_bmik


internal class AdFailedCallback2(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

/*
 * Reports a failed, non-splash ad load to the given listener when invoked.
 */
package com.google.sdk_bmik

class AdFailedCallback(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

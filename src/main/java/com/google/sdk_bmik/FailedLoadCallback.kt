/*
 * Reports a failed, non-splash ad load to the listener, if one is set.
 */
package com.google.sdk_bmik

class FailedLoadCallback(
    private val listener: AdLoadListener?
) : Function0<Unit> {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

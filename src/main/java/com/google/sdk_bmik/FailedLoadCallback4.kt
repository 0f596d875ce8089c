/*
 * Wraps an optional AdLoadListener as a no-argument callback that reports a failed load with
 * false.
 */
package com.google.sdk_bmik

class FailedLoadCallback4(
    private val callback: AdLoadListener?
) : Function0<Unit> {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }

}

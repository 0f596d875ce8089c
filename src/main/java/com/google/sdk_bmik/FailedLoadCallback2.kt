/*
 * Turns a plain function call into a failed-load report, passing false.
 */
package com.google.sdk_bmik

class FailedLoadCallback2(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}

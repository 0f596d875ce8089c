/*
 * Wraps a listener as a no-argument function that reports a load failure.
 */
package com.google.sdk_bmik

class LoadFailCallbackInvoker(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() = callback.onAdFailedToLoad(false)
}

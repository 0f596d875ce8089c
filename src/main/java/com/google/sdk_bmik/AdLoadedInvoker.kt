/*
 * Forwards a no-argument call as onAdLoaded(false) on the wrapped listener.
 */
package com.google.sdk_bmik

internal class AdLoadedInvoker(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}

/*
 * Invoking it reports a non-full-screen load failure to the listener.
 */
package com.google.sdk_bmik

class NativeAdFailCallback(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

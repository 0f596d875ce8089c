/*
 * A no-argument callback that reports a load failure, with isCacheSplash false, to the wrapped
 * listener.
 */
package com.google.sdk_bmik

class FailCallbackOne(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}

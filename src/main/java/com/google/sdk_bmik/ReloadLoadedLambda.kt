/*
 * Reports a finished reload to the listener, with fromCache always false.
 */
package com.google.sdk_bmik

class ReloadLoadedLambda(val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}

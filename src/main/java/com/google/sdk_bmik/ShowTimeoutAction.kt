/*
 * Turns a nullable AdsCallback into an action that reports a show timeout.
 */
package com.google.sdk_bmik

import listener.AdsCallback

class ShowTimeoutAction(
    private val timeoutListener: AdsCallback?
) : Function0<Unit> {
    override fun invoke() {
        timeoutListener?.onAdsShowTimeout()
    }
}

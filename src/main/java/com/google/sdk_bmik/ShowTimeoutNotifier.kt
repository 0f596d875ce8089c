/*
 * When invoked, reports a show timeout to the listener.
 */
package com.google.sdk_bmik

import listener.AdsListener

class ShowTimeoutNotifier(val listener: AdsListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdsShowTimeout()
    }
}

/*
 * Sits between the open-ad controller and a caller's AdsListener, forwarding each callback. On
 * dismiss and on failure it clears the shared showing-activity reference so the activity is no
 * longer held there.
 */
package com.google.sdk_bmik

import android.app.Activity
import listener.AdsListener
import listener.AdRequestListener
import ads2.CoreController
import kotlin.jvm.internal.Ref
import app.ads.events.AbstractEventEncoder

internal class OpenAdShowCallbackWrapper(
    private val delegate: AdsListener,
    private val adsManager: CoreController,
    private val showingActivityRef: Ref.ObjectRef<Activity?>,
    private val screenName: String,
) : AdRequestListener {

    override fun onAdsDismiss() {
        showingActivityRef.element = null
        delegate.onAdsDismiss()
    }

    override fun onAdsShowed(networkIndex: Int) {
        delegate.onAdsShowed(networkIndex)
    }

    override fun onAdsShowFail(code: Int) {
        showingActivityRef.element = null
        delegate.onAdsShowFail(code)
        // Failures also record an ikshowad_track event tagged with the screen name.
        AbstractEventEncoder.trackEvent(
            null,
            "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Open_Ad",
            "code" to code.toString(),
            "screen" to screenName
        )
    }

    /**
     * Timeouts are neither forwarded nor tracked.
     */
    override fun onAdsShowTimeout() {
    }
}

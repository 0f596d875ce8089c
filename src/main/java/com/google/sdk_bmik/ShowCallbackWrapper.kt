/*
 * Wraps a caller's show callback: on a show, a show failure or a dismiss it first closes through
 * the close listener, or through the controller when there is no close listener, and then forwards
 * the event.
 */
package com.google.sdk_bmik

import ads2.CoreController
import kotlin.jvm.internal.Ref
import listener.AdsCallback
import listener.AdsCloseListener
import listener.AdsShowListener
import app.ads.events.AbstractEventEncoder

class ShowCallbackWrapper(
    val closeListener: AdsCloseListener?,
    val controller: CoreController,
    val callback: AdsCallback?,
    val showListenerRef: Ref.ObjectRef<AdsShowListener?>,
    val screen: String
) : AdsShowListener {

    /**
     * runCatching swallows exceptions from the close listener, so the caller's callback is still
     * reached.
     */
    override fun onAdsShowed(adFormat: Int, format: String) {
        val closeListener = this.closeListener
        if (closeListener == null) {
            controller.close()
        } else {
            runCatching {
                closeListener.onClose()
            }
        }
        this.callback?.onAdsShowed(adFormat, format)
    }

    override fun onAdsShowFail(errorCode: Int) {
        val closeListener = this.closeListener
        if (closeListener == null) {
            controller.close()
        } else {
            runCatching {
                closeListener.onClose()
            }
        }
        // A failure and a dismiss clear the shared listener reference; onAdsShowed leaves it set.
        this.showListenerRef.element = null
        this.callback?.onAdsShowFail(errorCode)
        // Each failure is also tracked with its error code and screen, and the format is always
        // reported as Interstitial.
        val eventName = "ikshowad_track"
        AbstractEventEncoder.trackEvent(null, eventName,
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Interstitial"),
            Pair("code", errorCode.toString()),
            Pair("screen", screen)
        )
    }

    /**
     * Only forwards the event; nothing is closed here.
     */
    override fun onAdReady(adFormat: Int) {
        this.callback?.onAdReady(adFormat)
    }

    override fun onAdsDismiss() {
        val closeListener = this.closeListener
        if (closeListener == null) {
            controller.close()
        } else {
            runCatching {
                closeListener.onClose()
            }
        }
        this.showListenerRef.element = null
        this.callback?.onAdsDismiss()
    }
}

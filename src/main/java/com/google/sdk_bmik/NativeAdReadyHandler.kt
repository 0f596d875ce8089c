package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.Pair

/**
 * Handles a newly fetched native ad by storing it in the widget builder, destroying the previously
 * held native ad, and notifying the registered ad load listener.
 *
 * @param listener optional listener to be notified when this new ad is loaded
 * @param builder the object into which the new native ad is stored and from which any previous native ad is retrieved
 */
internal class NativeAdReadyHandler(
    private val listener: AdsLoadResultAdapter?,
    private val builder: AdsWidgetBuilder
) : (NativeAd) -> Unit {
    /**
     * Disposes the previously stored native ad, replaces it with the new ad together with the
     * time it was received, and notifies the attached ad load listener.
     *
     * @param unifiedNativeAd the newly fetched native ad
     */
    override fun invoke(unifiedNativeAd: NativeAd) {
        // The previous ad is destroyed before it is replaced, so only the newest native ad stays
        // held.
        val previous = builder.cachedNativeAd
        if (previous != null) {
            (previous.first as NativeAd?)?.destroy()
        }

        AppLogger.log("Native Ads mod forNativeAd")
        // Pairs the ad with its arrival time in epoch milliseconds.
        builder.cachedNativeAd = Pair(
            unifiedNativeAd,
            System.currentTimeMillis()
        )
        // With a null listener, the ad is stored without any notification.
        listener?.onAdLoaded(false)
    }
}

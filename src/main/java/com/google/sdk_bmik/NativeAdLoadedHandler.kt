/*
 * Stores a newly loaded native ad on the renderer together with its load time in milliseconds,
 * destroying the ad it replaces, then notifies the listener.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedHandler(
    private val listener: AdLoadListener?,
    private val owner: NativeAdRenderer2
) : Function1<NativeAd, Unit> {
    override fun invoke(ad: NativeAd) {
        owner.loadedAd?.first?.destroy()
        Logger2.log("Native Ads mod forNativeAd")
        owner.loadedAd = Pair(ad, System.currentTimeMillis())
        listener?.onAdLoaded(false)
    }
}

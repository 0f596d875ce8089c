/*
 * Handles a freshly loaded native ad by destroying any ad already held in the shared reference and
 * storing the new one there. It then wraps the ad in a loaded entry keyed by the ad-manager ad
 * unit id, adds it to the holder's list if not already present, and reports a non-full-screen
 * load.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class AdManagerNativeAdLoaded(
    private val nativeAdRef: Ref.ObjectRef<Any?>,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener?,
    private val loadedAdsHolder: LoadedAdsHolder,
) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        if (nativeAdRef.element != null) {
            (nativeAdRef.element as NativeAd).destroy()
        }
        AppLogger.debug("Native Ads mod forNativeAd")
        nativeAdRef.element = nativeAd
        val baseLoaded = BaseLoadedAdsDto(
            adsDetail.adUnitId(AdsName.AD_MANAGER.getValue()),
            false,
            nativeAd,
        )
        baseLoaded.setLoaded(true)
        val holder = loadedAdsHolder
        // Errors from the list are swallowed so the listener is still notified.
        runCatching {
            if (!holder.loadedAds.contains(baseLoaded)) {
                holder.loadedAds.add(baseLoaded)
            }
        }
        listener?.onAdLoaded(false)
    }
}

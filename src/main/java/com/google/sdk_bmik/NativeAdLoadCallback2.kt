/*
 * Handles a loaded AdMob native ad. It destroys the previous ad held in the shared Ref and puts
 * the new one in its place. It records the new ad as a loaded BaseLoadedAdsDto in the second Ref
 * and in the cache, then tells the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback2(
    private val nativeAdRef: Ref.ObjectRef<NativeAd?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
    private val listener: AdLoadListener?,
    private val controller: LoadedAdsCache,
) : Function1<Any?, Unit> {
    override fun invoke(unifiedNativeAd: Any?) {
        val loadedNativeAd = unifiedNativeAd as NativeAd
        val oldNativeAd = nativeAdRef.element
        // The previous ad is destroyed before the Ref is overwritten, so after this call only the
        // new ad is held in nativeAdRef.
        oldNativeAd?.destroy()
        AppLogger.log("Native Ads mod forNativeAd")
        nativeAdRef.element = loadedNativeAd
        val adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
        loadedAdRef.element = BaseLoadedAdsDto(adUnitId, false, loadedNativeAd)
        val loadedAd = loadedAdRef.element
        loadedAd?.setLoaded(true)
        val cache = controller
        val newAd: BaseLoadedAdsDto<*>? = loadedAdRef.element
        // Caches the ad only once; failures are ignored.
        runCatching {
            val adsList = cache.ads
            if (!adsList.contains(newAd)) {
                cache.addLoadedAd(newAd!!)
            }
        }
        // The listener runs even if caching threw, with false for fromCache.
        listener?.onAdLoaded(false)
    }
}

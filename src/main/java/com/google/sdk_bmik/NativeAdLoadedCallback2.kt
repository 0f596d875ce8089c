/*
 * Handles a newly loaded AdMob native ad. It replaces any previous ad in the shared Ref, wraps the
 * new ad in a DTO marked as loaded, adds that DTO to the cache and notifies the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedCallback2(
    private val nativeAdRef: Ref.ObjectRef<NativeAd?>,
    private val dtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener?,
    private val holder: LoadedAdsCache,
) : Function1<NativeAd, Unit> {

    override fun invoke(unifiedNativeAd: NativeAd) {
        // The previously held ad is destroyed before the Ref is overwritten, so only the newest ad
        // stays referenced.
        nativeAdRef.element?.destroy()
        log("Native Ads mod forNativeAd")
        nativeAdRef.element = unifiedNativeAd
        dtoRef.element =
            BaseLoadedAdsDto(adsDetail.adUnitId(AdsName.AD_MOB.value), false, unifiedNativeAd)
        dtoRef.element?.loaded = true
        // Errors from the cache are caught and dropped. The contains check stops an equal DTO from
        // being added twice.
        runCatching {
            if (!holder.loadedAds().contains(dtoRef.element)) {
                holder.addLoaded(dtoRef.element!!)
            }
        }
        listener?.onAdLoaded(false)
    }
}

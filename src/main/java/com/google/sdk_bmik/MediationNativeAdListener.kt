package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/**
 * Handles each loaded AdMob native ad. The previously held ad is destroyed before being replaced,
 * and every ad is added to the cache.
 */
internal class MediationNativeAdListener(
    private val nativeAdRef: Ref.ObjectRef<NativeAd?>,
    private val adCacheHolder: LoadedAdsCache,
    private val mediationDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val onLoadedCallback: AdLoadListener?,
) : Function1<NativeAd, Unit> {

    override fun invoke(unifiedNativeAd: NativeAd) {
        nativeAdRef.element?.destroy()
        Logger2.log("BaseNativeAds NativeAdmob : loadMediationAds for native")
        nativeAdRef.element = unifiedNativeAd

        // A missing mediation detail or ad unit id gives an empty key.
        val key = mediationDetailRef.element?.adUnitId(AdsName.AD_MOB.value).orEmpty().trim()
        adCacheHolder.loadedAds.add(
            BaseLoadedAdsDto(
                key,
                true,
                unifiedNativeAd,
                mediationDetailRef.element?.priority ?: 0
            ).apply {
                if (mediationDetailRef.element?.priority == 99) {
                    adsTarget = "high"
                }
                adsName = "mediation"
            }
        )
        onLoadedCallback?.onAdLoaded(false)
    }
}

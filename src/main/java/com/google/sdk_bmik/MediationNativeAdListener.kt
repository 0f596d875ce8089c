/*
 * Receives a freshly loaded AdMob native ad from mediation. It destroys whatever ad the shared
 * reference held before, stores the new one, and adds it to the renderer's loaded list before
 * notifying the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

internal class MediationNativeAdListener(
    private val nativeAdRef: Ref.ObjectRef<Any?>,
    private val adCacheHolder: NativeAdRenderer2,
    private val mediationDetailRef: Ref.ObjectRef<Any?>,
    private val onLoadedCallback: AdLoadListener?,
) : Function1<NativeAd, Unit> {

    override fun invoke(unifiedNativeAd: NativeAd) {
        (nativeAdRef.element as NativeAd?)?.destroy()
        Logger2.log("BaseNativeAds NativeAdmob : loadMediationAds for native")
        nativeAdRef.element = unifiedNativeAd

        // The key is the detail's AdMob unit id, trimmed, or empty when there is no detail. The
        // priority defaults to 0, and a priority of exactly 99 sets adsTarget to "high".
        val detail = mediationDetailRef.element as SdkMediationDetail?
        val key = detail?.adUnitId(AdsName.AD_MOB.value).orEmpty().trim()
        adCacheHolder.addLoadedAd(
            BaseLoadedAdsDto(
                key,
                true,
                unifiedNativeAd,
                detail?.priority ?: 0
            ).apply {
                if (detail?.priority == 99) {
                    adsTarget = "high"
                }
                adsName = "mediation"
            }
        )
        onLoadedCallback?.onAdLoaded(false)
    }
}

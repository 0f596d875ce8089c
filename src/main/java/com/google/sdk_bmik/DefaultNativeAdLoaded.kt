/*
 * Handles a native ad loaded from the backup source by destroying the ad previously in the shared
 * reference and storing the new one there. It builds a loaded entry with the backups' ad-mob ad
 * unit id in the second shared reference, registers it with the helper unless already present, and
 * reports a non-full-screen load.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class DefaultNativeAdLoaded(
    private val nativeAdRef: Ref.ObjectRef<Any?>,
    private val loadedAdsRef: Ref.ObjectRef<Any?>,
    private val backUps: BackUpAdsDto,
    private val listener: AdLoadListener?,
    private val adController: AdsHelper2,
) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        if (nativeAdRef.element != null) {
            (nativeAdRef.element as NativeAd).destroy()
        }
        AppLogger.debug("BaseNativeAds loadDefaultAd Native Ads mod forNativeAd")
        nativeAdRef.element = nativeAd
        loadedAdsRef.element = BaseLoadedAdsDto(
            backUps.adUnitId(AdsName.AD_MOB.getValue()),
            false,
            nativeAd,
        )
        (loadedAdsRef.element as BaseLoadedAdsDto<*>?)?.setLoaded(true)
        val helper = adController
        val item = loadedAdsRef.element
        // Any error while checking or adding is dropped so the listener still fires.
        runCatching {
            if (item !in helper.loadedAds()) {
                @Suppress("UNCHECKED_CAST")
                helper.addLoadedAd(item as BaseLoadedAdsDto<Any>)
            }
        }
        listener?.onAdLoaded(false)
    }
}

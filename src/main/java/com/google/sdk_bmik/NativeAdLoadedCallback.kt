/*
 * Handles a newly loaded native ad. It destroys the ad held in the shared reference, keeps the new
 * one there, records it as loaded in the controller's items, and notifies the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedCallback(
    private val ad: Ref.ObjectRef<NativeAd?>,
    private val callbackModel: BackUpAdsDto,
    private val listener: AdLoadListener?,
    private val controller: NativeAdsControllerFactory
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // The previous ad is destroyed before the reference is overwritten, so it is released and
        // not left behind.
        ad.element?.destroy()
        DebugLog.log("BaseNativeAds loadDefaultAd Native Ads mod forNativeAd")
        ad.element = unifiedNativeAd
        val dto = BaseLoadedAdsDto(
            callbackModel.adUnitId(AdsName.AD_MANAGER.value),
            false,
            unifiedNativeAd
        )
        dto.isLoaded = true

        // The contains check keeps an equal record from being added twice. Any failure while
        // adding is swallowed, so the listener still hears of the load.
        runCatching {
            if (!controller.items.contains(dto)) {
                controller.items.add(dto)
            }
        }
        listener?.onAdLoaded(false)
    }
}

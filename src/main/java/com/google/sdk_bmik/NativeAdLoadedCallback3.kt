/*
 * Takes a newly loaded native ad, stores it, and records it in the builder's list.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedCallback3(
    val adRef: Ref.ObjectRef<Any?>,
    val detail: AdsDetail,
    val listener: AdLoadListener?,
    val manager: AdsWidgetBuilder
) : Function1<Any?, Unit> {

    override fun invoke(ad: Any?) {
        val nativeAd = ad as NativeAd
        // The earlier ad in the shared ref is destroyed before it is replaced, so only one native
        // ad stays alive per ref.
        adRef.element?.let { (it as NativeAd).destroy() }
        Logger2.log("Native Ads mod forNativeAd")
        adRef.element = nativeAd
        val s = detail.adUnitId(AdsName.AD_MANAGER.value)
        // The entry is built with the ad-manager unit id from the detail and marked as loaded.
        val baseDto = BaseLoadedAdsDto(s, false, nativeAd)
        baseDto.isLoaded = true
        // Any exception from reading or changing the builder's list is swallowed, and the listener
        // below is still notified.
        runCatching {
            val items = manager.items
            if (!items.contains(baseDto)) {
                items.add(baseDto)
            }
        }
        if (listener != null) {
            listener.onAdLoaded(false)
        }
    }
}

/*
 * Receives a newly loaded mediation native ad, destroys the ad it replaces and records the new one
 * in previousAdHolder. The ad is wrapped in a loaded-ads entry tagged as mediation and added to
 * the shared loaded list, and then the listener is told the load succeeded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class MediationAdLoadedHandler(
    private val previousAdHolder: Ref.ObjectRef<Any?>,
    private val loadedAdsHolder: LoadedAdsHolder,
    private val mediationDetailHolder: Ref.ObjectRef<SdkMediationDetail?>,
    private val callback: AdLoadListener?
) : Function1<NativeAd, Unit> {
    override fun invoke(adIkm: NativeAd) {
        val ad = adIkm
        (previousAdHolder.element as NativeAd?)?.destroy()
        Logger2.log("BaseNativeAds NativeGam : loadMediationAds for native")
        this.previousAdHolder.element = ad
        val detail = mediationDetailHolder.element
        // With no mediation detail, priority becomes 0 and the high target below is never set.
        val rawAdUnitId = detail?.adUnitId(AdsName.AD_MANAGER.value) ?: ""
        val adUnitId = rawAdUnitId.trim().toString()
        val priority = detail?.priority ?: 0
        val loadedAd = BaseLoadedAdsDto(adUnitId, true, adIkm, priority)
        val targetPriority = detail?.priority
        // Priority 99 marks the mediation ad as a high-target ad
        if (targetPriority != null && targetPriority == 99) {
            loadedAd.setAdsTarget("high")
        }
        loadedAd.setAdsName("mediation")
        loadedAdsHolder.loadedAds.add(loadedAd)
        callback?.onAdLoaded(false)
    }
}

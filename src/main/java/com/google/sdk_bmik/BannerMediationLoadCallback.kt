/*
 * Runs when an AdMob mediation banner has loaded. It wraps the `AdView` in a `BaseLoadedAdsDto`,
 * adds it to the shared store and exposes it through `dtoRef`. It then tells the listener about
 * the load and sends an ad-log tracking event in the background. `detailRef` and `dtoRef` are
 * shared references, so the caller sees the new DTO after `invoke` returns.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BannerMediationLoadCallback(
    private val bannerTarget: LoadedAdsStore,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val adView: AdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val dtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {
    override fun invoke() {
        bannerTarget.loadedAds.add(
            BaseLoadedAdsDto(
                (detailRef.element?.adUnitId(AdsName.AD_MOB.value) ?: "").trim(),
                true,
                adView,
                detailRef.element?.priority ?: 0
            ).also {
                // Only priority 99 marks the ad as "high". For example, priority 98 keeps the
                // default target.
                if (detailRef.element?.priority == 99) {
                    it.adsTarget = "high"
                }
                it.adsName = "mediation"
                // The DTO is published before the listener is notified, so listener code can
                // already read it from `dtoRef`.
                dtoRef.element = it
            })
        listener?.onAdLoaded(false)
        // The "priority" param is always sent as "0", whatever the detail's priority is. The ad
        // unit id here is the untrimmed value.
        val params = arrayOf(
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to (detailRef.element?.adUnitId(AdsName.AD_MOB.value) ?: ""),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MOB.value,
        )
        val context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        // An empty list is passed to the tracking coroutine.
        val trackedParams = ArrayList<Any?>()
        // Sends the load event in the background
        SdkScopes.defaultScope.launch(Dispatchers.Default) {
            TrackingEventCoroutine(params, context, eventName, trackedParams).run()
        }
    }
}

/*
 * Runs when a mediation banner has loaded. It wraps the loaded view in a loaded-ads record, stores
 * that record in the repository and in a shared reference, and notifies the listener. It then logs
 * a load event. The ad unit id and the priority come from the mediation detail held in
 * bannerRequest, which may be null. The tracking call is queued on a background coroutine, so this
 * callback returns right after the listener is notified.
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.ads.events.AbstractEventEncoder

class BannerLoadedCallback(
    private val controller: LoadedAdsRepository,
    private val bannerRequest: Ref.ObjectRef<*>,
    private val adView: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val reloadTime: Long,
    private val item: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : Function0<Unit> {
    override fun invoke() {
        val detail = bannerRequest.element as SdkMediationDetail?
        val adUnitId: String = detail?.adUnitId(AdsName.AD_MANAGER.value) ?: ""
        // A null detail or a missing id gives an empty string, so the record and the log are still
        // built. The record gets the trimmed id, while the logged adUnitId below is read again
        // without trimming.
        val trimmedAdUnitId = adUnitId.trim().toString()
        val item = BaseLoadedAdsDto(
            trimmedAdUnitId,
            true,
            adView,
            (bannerRequest.element as SdkMediationDetail?)?.priority ?: 0
        )
        // Only priority 99 marks the record as a high target. Any other priority, or a missing one
        // (stored as 0), leaves adsTarget unchanged.
        if ((bannerRequest.element as SdkMediationDetail?)?.priority == 99) {
            item.adsTarget = "high"
        }
        item.adsName = "mediation"
        // Publishing the record through the shared Ref lets the code that created this callback
        // reach the loaded banner.
        this.item.element = item
        controller.items.add(item)
        listener?.onAdLoaded(false)
        // The time is measured from reloadTime. The logged priority is the fixed string "0",
        // whatever priority the record holds.
        val param = arrayOf(
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(reloadTime).toString()
            ),
            Pair(
                "priority", "0"
            ),
            Pair(
                "adStatus",
                StatusAdsResult.LOADED.value
            ),
            Pair(
                "adUnitId",
                (bannerRequest.element as SdkMediationDetail?)?.adUnitId(
                    AdsName.AD_MANAGER.value
                ) ?: ""
            ),
            Pair(
                "adFormat",
                AdsType.BANNER_AD.value
            ),
            Pair(
                "scriptName", AdsScriptName.BANNER_ADMANAGER_MEDIATION.value
            ),
            Pair(
                "adName", AdsName.AD_MANAGER.value
            )
        )
        // The context and the event name are read on the calling thread, before the coroutine
        // starts.
        val context = AppContextProvider.getInstance().getAppContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Pair<String, String>>()
        // Tracking runs off the main thread
        AdsCoroutineScope.scope.launch(Dispatchers.IO) {
            list.addAll(param)
            AbstractEventEncoder.trackEvent(context, eventName, *list.toTypedArray())
        }
    }
}

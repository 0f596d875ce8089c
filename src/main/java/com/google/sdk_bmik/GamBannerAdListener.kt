/*
 * Acts as the AdListener for one Ad Manager banner floor and reports events back through Ref
 * holders that the caller shares. A load success or failure invokes its one-shot callback and then
 * clears it. Clicks, closes, impressions and opens are forwarded to adEventListener with a false
 * flag. A failure also builds a tracking record and hands it to a coroutine on AdsSdkConfig.scope,
 * off the callback thread.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The refs are shared with the creator, which may swap or clear the callbacks after construction.
 * Each event acts on whatever the ref holds when the event arrives.
 */
class GamBannerAdListener(
    val onLoadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val adDtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    val floorDetail: AdsFloorDetail,
    val onFailCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val loadStartTime: Long,
    val adEventListener: AdsEventListener?
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        adEventListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adEventListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.log("BaseBannerAds BannerGam fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        onFailCallbackRef.element?.invoke()
        // Nulling the callback after the call means it runs at most once, even if failure is
        // reported again.
        onFailCallbackRef.element = null
        val ad = AdsName.AD_MANAGER
        val loadStatus = StatusAdsResult.LOAD_FAIL
        // Measured from loadStartTime, which the creator supplies when it builds the listener.
        val loadTimeTrackValue = IkmSdkUtils.elapsedTimeSince(loadStartTime)
        val loadTimeTrack = Pair("time", loadTimeTrackValue.toString())
        val priority = Pair("priority", floorDetail.priority.toString())
        val adStatus = Pair("adStatus", loadStatus.value)
        val message = Pair("message", loadAdError.message)
        val errorCode = Pair("errorCode", loadAdError.code.toString())
        // The unit id is looked up in floorDetail by the AD_MANAGER name.
        val adUnitId = Pair("adUnitId", floorDetail.adUnitId(ad.value))
        val adType = Pair("adFormat", AdsType.BANNER_AD.value)
        // The scriptName is the FLOOR1 value whatever floorDetail.priority is.
        val adsName = Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR1.value)
        val mapTracking = Pair("adName", ad.value)
        val params = arrayOf<Pair<String, String?>>(
            loadTimeTrack,
            priority,
            adStatus,
            message,
            errorCode,
            adUnitId,
            adType,
            adsName,
            mapTracking
        )
        // The context is read now on the callback thread and may be null. It is passed as is to
        // logTrackingEvent.
        val context: Context? = AppContextHolder.instance.context
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        // The launched coroutine gets its own copy of the params array and a fresh, empty list for
        // trackingParams.
        val eventParams = params.copyOf()
        val trackingParams = ArrayList<Pair<String, String?>>()
        AdsSdkConfig.scope.launch(Dispatchers.Default) {
            logTrackingEvent(eventParams, context, eventName, trackingParams)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adEventListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        onLoadCallbackRef.element?.invoke()
        // Cleared after use, like the failure callback. If adDtoRef is still null when the load
        // succeeds, no dto listener is told.
        onLoadCallbackRef.element = null
        adDtoRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adEventListener?.onOpened()
    }
}

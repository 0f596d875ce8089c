/*
 * Listens to one AdMob banner request of a parallel floor load, identified by the floor's
 * priority, and forwards click, close, impression and open events to an optional AdsEventListener.
 * Failure and success are reported through shared Ref holders. On failure, the fail callback runs
 * and is cleared, then a LOAD_FAIL event tagged with the floor priority is tracked in the
 * background. On success, the loaded callback runs and is cleared before the listener of the
 * loaded-ad holder, if there is one, is told that an AdMob ad loaded.
 */
package com.google.sdk_bmik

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BannerFloorAdListener2(
    private val loadedCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
    private val baseAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val failCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
    private val startTime: Long,
    private val listener: AdsEventListener?,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Logger2.log("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        // Clearing the ref after the call keeps a repeated failure from firing the same callback
        // twice.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null

        // Unlike the collapsible listener, the priority here comes from the floor detail, so a
        // floor with priority 2 is tracked as "2".
        val bundle = arrayOf(
            "time" to IkmSdkUtils.elapsedSince(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value,
        )
        val context = AppContextHolder.provider.currentContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        // Tracking runs on Dispatchers.Default in the SDK scope, so the ad callback returns
        // without waiting for it.
        AdsSdkConfig.sdkScope.launch(Dispatchers.Default) {
            BaseTptTrackingEvent.trackEventTpt(bundle, context, eventName, list)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        // The holder is read when the ad loads, not when the listener was built, so it notifies
        // whichever DTO is stored there at that moment.
        baseAdRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}

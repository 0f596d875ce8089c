/*
 * Listens to a collapsible AdMob banner's events and forwards clicks, closes, impressions and
 * opens to an optional event listener. Load results drive two one-shot actions kept in Ref holders
 * that the caller shares. On failure, the pending timeout action runs and the failure is tracked
 * in the background. On success, the pending show action runs and the listener of the loaded-ads
 * entry is told that AdMob loaded. Each holder is cleared after its action runs, so a repeated
 * event cannot run the same action again.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ads2.AppContextProvider
import kotlinx.coroutines.Dispatchers

class CollapsibleBannerAdListener(
    private val callback: AdsEventListener?,
    private val timeoutRunnableRef: Ref.ObjectRef<Function0<Unit>?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val showRunnableRef: Ref.ObjectRef<Function0<Unit>?>,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {
    override fun onAdClicked() = callback?.onAdClicked(false) ?: Unit
    override fun onAdClosed() = callback?.onAdClosed(false) ?: Unit
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger2.log("BaseBannerAds BannerAdsMob : loadAdsCollapse onAdFailedToLoad:$loadAdError")
        // Runs the shared timeout action and nulls it, so it fires at most once even if the
        // caller's timeout path checks the same holder later.
        timeoutRunnableRef.element?.invoke()
        timeoutRunnableRef.element = null

        val adsName = AdsName.AD_MOB
        val adsStatus = StatusAdsResult.LOAD_FAIL.value
        // Load time is measured from startTime, which the caller passes in as the moment loading
        // began; the priority is always "0" here.
        val keyTimeLoad = IkmSdkUtils.elapsedTime(startTime).toString()
        val priority = "0"
        val message = loadAdError.message
        val code = loadAdError.code.toString()
        // The ad unit id is looked up in adsDetail under the AdMob name, so the tracked id matches
        // the unit this banner requested.
        val adUnitId = adsDetail.adUnitId(adsName.value)

        val params = arrayOf(
            "time" to keyTimeLoad,
            "priority" to priority,
            "adStatus" to adsStatus,
            "message" to message,
            "errorCode" to code,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
            "adName" to adsName.value
        )

        TrackingCoroutine(
            params,
            AppContextProvider.instance.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            ArrayList<Any>()
        ).also {
            // Tracking is launched on the shared SDK scope with Dispatchers.Default, so the ad
            // callback returns without waiting for it.
            AdsSdkConfig.scope.launch(Dispatchers.Default) { it.invoke() }
        }
    }
    override fun onAdImpression() = callback?.onAdImpression(false) ?: Unit

    override fun onAdLoaded() {
        Logger2.log("BaseBannerAds BannerAdsMob loadAdsCollapse : ${StatusAdsResult.LOADED}")
        // Runs the pending show action once and clears it, then reports the AdMob load to the
        // loaded-ads entry's listener with null as the second argument; nothing is reported if no
        // entry is set.
        showRunnableRef.element?.invoke()
        showRunnableRef.element = null
        loadedAdsRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() = callback?.onAdOpened() ?: Unit
}

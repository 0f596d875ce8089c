package com.google.sdk_bmik

import ads2.AppContextHolder
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import listener.CustomSDKRewardedAdsListener
import listener.ShowAdsCallback

/**
 * The SDK's rewarded-ad controller: loads one rewarded ad (AdMob or Ad Manager, by the priority
 * of the configured units), holds it, and shows it for a placement. Load and show events go to
 * adListener (which reloads per the remote config); the viewer's own listener hears shown,
 * rewarded, failed and dismissed. The load and full-screen callbacks read the held ad and the
 * listeners from the fields below; several of them read the same value under another name, and
 * those fields are always set together.
 */
class RewardAdsController(adListener: AdListener2) {
    /** The loaded ad, dropped once it has been shown or failed to show. */
    @JvmField
    var rewardedAd: RewardedAd? = null

    /** Rewarded event listener (load results, show tracking). */
    @JvmField
    val adListener: AdListener2 = adListener

    @JvmField
    val analytics: AdListener2 = adListener

    @JvmField
    val listener: AdListener2 = adListener

    @JvmField
    val loadListener: AdListener2 = adListener

    /** The viewer's listener of the current show. */
    @JvmField
    var rewardedListener: CustomSDKRewardedAdsListener? = null

    @JvmField
    var rewardedAdsListener: CustomSDKRewardedAdsListener? = null

    /** Placement of the current show. */
    @JvmField
    var screenName: String = ""

    @JvmField
    var placementName: String = ""

    @JvmField
    var placementId: String = ""

    /** Listener of a load made for one show (custom handler), if any. */
    @JvmField
    var customListener: AdMobTrackingListener? = null

    @JvmField
    var trackingListener: AdMobTrackingListener? = null

    fun isReady(): Boolean = rewardedAd != null

    /** Whether an ad is held and can be shown. */
    fun a(): Boolean = isReady()

    private fun appContext(activity: Context?): Context? = activity ?: AppContextHolder.getContext()

    // ---- loading ----

    /** Loads the AdMob rewarded unit adUnitId, unless an ad is held or a load is running. */
    fun loadAd(screenAds: String, adUnitId: String, scriptName: AdsScriptName) {
        loadUnit(null, AdsName.AD_MOB.value, adUnitId, screenAds, scriptName)
    }

    private fun loadUnit(activity: Context?, network: String, adUnitId: String, placement: String, scriptName: AdsScriptName) {
        if (isReady() || adUnitId.isBlank()) {
            return
        }
        val context = appContext(activity) ?: return
        val startTime = System.currentTimeMillis()
        AppLogger.log("RewardedManager load ", network, " s:", placement)
        if (scriptName == AdsScriptName.REWARDED_ADMOB_MEDIATION) {
            RewardedAd.load(
                context, adUnitId.trim(), AdRequest.Builder().build(),
                RewardedAdLoadListener(this, scriptName, startTime, adUnitId, placement)
            )
        } else if (network == AdsName.AD_MANAGER.value) {
            RewardedAd.load(
                context, adUnitId.trim(), AdManagerAdRequest.Builder().build(),
                AdManagerRewardedLoadCallback(this, false, placement, adUnitId, scriptName, startTime, adUnitId)
            )
        } else {
            RewardedAd.load(
                context, adUnitId.trim(), AdRequest.Builder().build(),
                AdmobRewardedLoadCallback(this, false, placement, adUnitId, null, scriptName, startTime, adUnitId)
            )
        }
    }

    /** Loads the first AdMob or Ad Manager unit of the cached reward config, highest priority first. */
    fun loadRewardAds(
        activity: Activity?,
        placement: String,
        localAds: List<BaseLoadedAdsDto<*>>,
        trackingScreen: String,
        callback: ShowAdsCallback?
    ) {
        val unit = localAds.sortedByDescending { it.priority }
            .firstOrNull { (it.adsName == AdsName.AD_MOB.value || it.adsName == AdsName.AD_MANAGER.value) && !it.adId.isNullOrBlank() }
            ?: return
        val script = if (unit.adsName == AdsName.AD_MANAGER.value) AdsScriptName.REWARDED_ADMANAGER_NORMAL else AdsScriptName.REWARDED_ADMOB_NORMAL
        loadUnit(activity, unit.adsName, unit.adId, placement, script)
    }

    /** Loads the first enabled AdMob or Ad Manager unit of the given config, highest priority first. */
    fun loadAds(
        activity: Activity?,
        placement: String,
        details: List<AdsDetail>,
        trackingScreen: String,
        callback: ShowAdsCallback?
    ) {
        val detail = details.filter { it.enableAds }.sortedByDescending { it.priority }
            .firstOrNull { it.adsNetwork == AdsName.AD_MOB.value || it.adsNetwork == AdsName.AD_MANAGER.value }
            ?: return
        val script = if (detail.adsNetwork == AdsName.AD_MANAGER.value) AdsScriptName.REWARDED_ADMANAGER_NORMAL else AdsScriptName.REWARDED_ADMOB_NORMAL
        loadUnit(activity, detail.adsNetwork, detail.adUnitId(detail.adsNetwork).orEmpty(), placement, script)
    }

    /** A failed load for placement: the listener hears it, so it can reload. */
    fun notifyLoadFailed(placement: String, adId: String, callback: ShowAdsCallback?) {
        adListener.onRewardAdFailed(placement, AdsName.AD_MOB.value, adId)
    }

    fun handleLoadFail(placement: String, adId: String, callback: ShowAdsCallback?) = notifyLoadFailed(placement, adId, callback)

    // ---- showing ----

    /** Shows the held ad for placement; without one, the viewer hears a show failure. */
    fun showAds(activity: Activity, inAbPlacement: String, inClientId: String, callback: CustomSDKRewardedAdsListener) {
        val ad = rewardedAd
        if (ad == null) {
            AppLogger.log("RewardedManager show s:", inAbPlacement, ", no ad")
            callback.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        rewardedListener = callback
        rewardedAdsListener = callback
        screenName = inAbPlacement
        placementName = inAbPlacement
        placementId = inAbPlacement
        ad.show(activity) { rewardedListener?.onAdsRewarded() }
    }

    fun show(activity: Activity, adUnitId: String, placement: String, callback: CustomSDKRewardedAdsListener) =
        showAds(activity, placement, adUnitId, callback)

    companion object {
        /** Drops the held ad after a failed load. */
        @JvmStatic
        fun reset(controller: RewardAdsController) {
            controller.rewardedAd = null
        }

        @JvmStatic
        fun markLoadFailed(controller: RewardAdsController) = reset(controller)

        @JvmStatic
        fun getCustomListener(controller: RewardAdsController): AdMobTrackingListener? = controller.customListener
    }
}

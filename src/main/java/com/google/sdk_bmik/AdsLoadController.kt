package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import listener.AdsShowListener

/**
 * The AdMob interstitial loader: one ad of a unit (the last one asked for, kept in
 * interstitialAd) or the floors of the interstitial floor config in parallel (kept in the
 * inherited list), shown with [InterstitialAdMobCallback3] as its full-screen callback. Load and
 * show events go to the reporter.
 */
class AdsLoadController(@JvmField val reporter: AdsReporter) : LoadedAdsRepository() {

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: AdsLoadController? = null

        @JvmStatic
        fun getReporter(controller: AdsLoadController): AdsReporter = controller.reporter

        @JvmStatic
        fun eventTrackerOf(controller: AdsLoadController): AdsReporter = controller.eventTracker

        @JvmStatic
        fun clearPending(controller: AdsLoadController) {
            controller.loading = false
        }

        @JvmStatic
        fun clearLoadingState(controller: AdsLoadController) {
            controller.loading = false
        }

        @JvmStatic
        fun resetShowingState(controller: AdsLoadController) {
            controller.showing = false
        }

        @JvmStatic
        fun loadAds(
            controller: AdsLoadController, context: Context, screen: String, floors: ArrayList<AdsFloorDetail>,
            trackingScreen: String, callback: AdLoadListener?
        ) = controller.loadAds(context, screen, floors, trackingScreen, callback)
    }

    @JvmField
    val eventTracker: AdsReporter = reporter

    @JvmField
    val analytics: AdsAnalytics = reporter

    fun getAnalytics(): AdsAnalytics = analytics

    fun getEventsTracker(): AdsReporter = eventTracker

    /** The ad of the last single-unit load, until it is shown. */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    fun storeAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    fun getInterstitialAd(): InterstitialAd? = interstitialAd

    @JvmField
    var showing = false

    fun setShowing(value: Boolean) {
        showing = value
    }

    private var lastUnit: String? = null
    private var lastScreen = "in_app"

    override fun isReady(): Boolean = interstitialAd != null || super.isReady()

    /** Loads one ad of a unit, unless one is loaded or loading. */
    fun loadUnit(context: Context, adUnitId: String, trackingScreen: String) {
        if (loading || interstitialAd != null || adUnitId.isBlank()) {
            return
        }
        loading = true
        lastUnit = adUnitId
        lastScreen = trackingScreen
        InterstitialAd.load(
            context, adUnitId, AdRequest.Builder().build(),
            AdMobInterstitialLoadCallback(this, adUnitId, trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL, System.currentTimeMillis(), adUnitId)
        )
    }

    /** Loads the backup unit of the SDK settings. */
    fun loadBackup(context: Context, backUpAds: BackUpAdsDto) {
        val unit = backUpAds.adUnitId(AdsName.AD_MOB.value)
        if (loading || unit.isBlank()) {
            return
        }
        loading = true
        InterstitialAd.load(context, unit, AdRequest.Builder().build(),
            InterstitialAdMobCallback2(this, System.currentTimeMillis(), backUpAds))
    }

    /** Loads every floor at once; callback hears when enough have answered. */
    fun loadAds(
        context: Context, screen: String, floors: ArrayList<AdsFloorDetail>, trackingScreen: String,
        callback: AdLoadListener?
    ) {
        if (floors.isEmpty()) {
            callback?.onAdFailedToLoad(false)
            return
        }
        loading = true
        val counter = kotlin.jvm.internal.Ref.IntRef()
        for (floor in floors.sortedWith(AdsFloorPriorityComparator3())) {
            InterstitialAd.load(
                context, floor.adUnitId(AdsName.AD_MOB.value), AdRequest.Builder().build(),
                InterstitialAdMobCallback(this, floor, counter, floors.size, callback ?: NoOpAdListener())
            )
        }
    }

    /** Loads an interstitial floor config: its floors, or the unit when it has none. */
    fun loadFloor(context: Context, adUnit: String, floor: InterFloorAdsDto) {
        val inters = floor.inters?.filter { it.priority > 0 }
        if (inters.isNullOrEmpty()) {
            loadUnit(context, adUnit, "default_inter_screen")
        } else {
            loadAds(context, "default_inter_screen", ArrayList(inters), "default_inter_screen", null)
        }
    }

    /** Loads the last unit again after its ad was used. */
    fun refresh(force: Boolean) {
        val unit = lastUnit ?: return
        val context = ads2.AppContextProvider.appContext() ?: return
        if (force) {
            interstitialAd = null
        }
        loadUnit(context, unit, lastScreen)
    }

    fun reload(force: Boolean) = refresh(force)

    /**
     * Shows the best ad held (a floor ad first, by priority, else the single-unit ad); false when
     * there is none.
     */
    fun show(activity: Activity, placement: String, listener: AdsShowListener?): Boolean {
        val best = loadedAds.filter { it.isLoaded && it.loadedAd is InterstitialAd }
            .maxByOrNull { it.priority }
        val ad = (best?.loadedAd as InterstitialAd?) ?: interstitialAd ?: return false
        val dto = best ?: BaseLoadedAdsDto(ad.adUnitId, true, ad)
        if (best != null) {
            markShown(best)
        } else {
            interstitialAd = null
        }
        ad.setFullScreenContentCallback(
            InterstitialAdMobCallback3(this, placement, ad.adUnitId, listener,
                AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL, dto)
        )
        showing = true
        ad.show(activity)
        return true
    }
}

/*
 * Loads Ad Manager interstitials in two ways: one unit at a time, remembering the last unit and
 * screen so refresh can repeat the load, or every floor of a floor config at once, with the
 * results landing in the inherited loaded-ads list. The inherited loading flag is set by each load
 * entry point. It blocks another single-unit, mediation or backup load while one is in flight.
 * Showing prefers the highest-priority loaded floor ad over the single ad and reports every
 * full-screen event to both the reporter and the caller's listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import listener.AdsShowListener

/**
 * The Ad Manager interstitial loader, the twin of [AdsLoadController]: one ad of a unit or of the
 * mediation config (kept in interstitialAd), or the floors of the floor config in parallel (kept
 * in the inherited list). Load events go to the reporter.
 */
class AdsLoadQueue(reporter: AdsReporter) : AdManagerInterstitialLoader(reporter) {

    companion object {
        @JvmField
        @Volatile
        var instance: AdsLoadQueue? = null

        @JvmStatic
        fun finishLoading(queue: AdsLoadQueue) = queue.finishLoading()

        /**
         * Both companion helpers call the same inherited finishLoading.
         */
        @JvmStatic
        fun resetLoadingState(queue: AdsLoadQueue) = queue.finishLoading()
    }

    @JvmField
    val loadTracker: AdsReporter = reporter

    private var lastUnit: String? = null
    private var lastScreen = "in_app"

    override fun isReady(): Boolean = interstitialAd != null || super.isReady()

    fun loadUnit(context: Context, adUnitId: String, trackingScreen: String) {
        // Returns early when a load is in flight, an ad is already held or the unit is blank; a
        // second call made while the first is pending does nothing.
        if (loading || interstitialAd != null || adUnitId.isBlank()) {
            return
        }
        // The flag is set before the asynchronous load starts, so calls made in the meantime are
        // stopped; the unit and screen are saved for refresh.
        loading = true
        lastUnit = adUnitId
        lastScreen = trackingScreen
        AdManagerInterstitialAd.load(
            context, adUnitId, AdManagerAdRequest.Builder().build(),
            InterstitialAdGamCallback(this, trackingScreen, trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL, System.currentTimeMillis(), adUnitId)
        )
    }

    /** Loads the interstitial unit of the mediation config. */
    fun show(context: Context, detail: SdkMediationDetail) {
        val unit = detail.adUnitId(AdsName.AD_MANAGER.value)
        // Unlike loadBackup, the mediation unit may be null, and a held ad also blocks this load.
        if (loading || interstitialAd != null || unit.isNullOrBlank()) {
            return
        }
        loading = true
        AdManagerInterstitialAd.load(context, unit, AdManagerAdRequest.Builder().build(),
            InterstitialAdGamCallback2(this, System.currentTimeMillis(), detail))
    }

    fun loadBackup(context: Context, backUpAds: BackUpAdsDto) {
        val unit = backUpAds.adUnitId(AdsName.AD_MANAGER.value)
        // No check on a held ad here, so a backup load can start while interstitialAd is set.
        if (loading || unit.isBlank()) {
            return
        }
        loading = true
        AdManagerInterstitialAd.load(context, unit, AdManagerAdRequest.Builder().build(),
            InterstitialAdManagerCallback(this, System.currentTimeMillis(), backUpAds))
    }

    /** Loads every floor at once. */
    fun loadAds(
        context: Context, placement: String, floors: ArrayList<AdsFloorDetail>, trackingScreen: String,
        listener: AdLoadListener?
    ) {
        // An empty floor list fails at once with false and leaves the loading flag untouched.
        if (floors.isEmpty()) {
            listener?.onAdFailedToLoad(false)
            return
        }
        loading = true
        // A single counter and the floor count are shared by every floor's callback. Requests
        // start in priority order, highest first.
        val counter = kotlin.jvm.internal.Ref.IntRef()
        for (floor in floors.sortedWith(AdsFloorPriorityComparator3())) {
            val unit = floor.adUnitId(AdsName.AD_MANAGER.value)
            AdManagerInterstitialAd.load(
                context, unit, AdManagerAdRequest.Builder().build(),
                InterstitialGamLoadCallback(this, floor, counter, floors.size, AdmobFlrListener(this, unit))
            )
        }
    }

    fun loadFloor(context: Context, adUnit: String, floor: InterFloorAdsDto) {
        // Floors with priority 0 or below are dropped. With priorities [2, 0], one floor loads;
        // with only [0], the given unit loads alone.
        val inters = floor.inters?.filter { it.priority > 0 }
        if (inters.isNullOrEmpty()) {
            loadUnit(context, adUnit, "default_inter_screen")
        } else {
            loadAds(context, "default_inter_screen", ArrayList(inters), "default_inter_screen", null)
        }
    }

    fun refresh(force: Boolean) {
        // Does nothing until a unit has been loaded once, or while no app context exists.
        val unit = lastUnit ?: return
        val context = ads2.AppContextProvider.appContext() ?: return
        if (force) {
            // Without force, a held ad makes loadUnit return early, so nothing reloads.
            interstitialAd = null
        }
        loadUnit(context, unit, lastScreen)
    }

    fun config(force: Boolean) = refresh(force)

    /** Shows the best ad held; false when there is none. */
    fun show(activity: Activity, placement: String, listener: AdsShowListener?): Boolean {
        // Only loaded Ad Manager entries count; of floors with priorities 1 and 3, the one at 3 is
        // shown.
        val best = loadedAds.filter { it.isLoaded && it.loadedAd is AdManagerInterstitialAd }
            .maxByOrNull { it.priority }
        val ad = (best?.loadedAd as AdManagerInterstitialAd?) ?: interstitialAd ?: return false
        if (best != null) {
            markShown(best)
        } else {
            // The single ad is cleared before showing so it cannot be shown twice and loadUnit may
            // load again.
            interstitialAd = null
        }
        val unit = ad.adUnitId
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                reporter.trackShowed(AdsName.AD_MANAGER.value, placement, unit)
                // The listener is told 1 and the "Interstitial" label.
                listener?.onAdsShowed(1, "Interstitial")
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                reporter.trackShowFailed(AdsName.AD_MANAGER.value, placement, unit)
                listener?.onAdsShowFail(error.code)
            }

            override fun onAdClicked() {
                reporter.trackClicked(AdsName.AD_MANAGER.value, placement, unit)
            }

            override fun onAdDismissedFullScreenContent() {
                reporter.trackDismissed(AdsName.AD_MANAGER.value, placement, unit)
                listener?.onAdsDismiss()
            }
        })
        // The callback is set before show, so the first events are not missed.
        ad.show(activity)
        return true
    }
}

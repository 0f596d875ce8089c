package com.google.sdk_bmik

import androidx.core.view.children
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import app.ads.events.AbstractEventEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The AdMob banner controller, the AdMob twin of [BannerGamAds]: loads banner views (one unit, or
 * the floors of the banner floor config in parallel), keeps them in the inherited list and puts
 * the best free one into a layout, loading a replacement after each show.
 */
class BannerAdLoader : LoadedAdsRepository() {

    companion object {
        @JvmStatic
        var instance: BannerAdLoader? = null

        /** Reports one paid event of an AdMob banner to Adjust and to the SDK's analytics. */
        @JvmStatic
        fun trackAdRevenueForUnit(unitId: String, adView: AdView, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                unitId,
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(revenue)
        }
    }

    /** The loaded banners, as the load tasks name the list. */
    val adsCache: ArrayList<BaseLoadedAdsDto<*>> get() = loadedAds

    fun isAnyLoaded(): Boolean = loadedAds.any { it.isLoaded && it.loadedAd != null }

    /** A mediation or unit load failed: the controller may load again. */
    fun onLoadFailed() {
        loading = false
    }

    fun setPaidEventTracking(adView: AdView, unitId: String) {
        adView.setOnPaidEventListener(OnPaidEventListener { trackAdRevenueForUnit(unitId, adView, it) })
    }

    private fun newAdView(context: Context, unitId: String): AdView {
        val adView = AdView(context)
        adView.setAdSize(getAdSize(context))
        adView.adUnitId = unitId
        adView.loadAd(AdRequest.Builder().build())
        setPaidEventTracking(adView, unitId)
        return adView
    }

    /**
     * Loads one banner of the unit in adsDetail; adLoader hears the result. Nothing is requested
     * while three top-priority banners are already held.
     */
    fun loadBannerAds(
        context: Context,
        adsListener: AdsEventListener?,
        adLoader: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        if (loadedAds.count { it.isLoaded && it.loadedAd != null && it.priority == 0 } > 2) {
            adLoader?.onAdLoaded(false)
            return
        }
        loading = true
        val requestTime = System.currentTimeMillis()
        val adView = newAdView(context, adsDetail.adUnitId(AdsName.AD_MOB.value))
        val loadedRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        val onLoaded = Ref.ObjectRef<(() -> Unit)?>()
        onLoaded.element = BannerAdmobLoadedCallback(this, adsDetail, adView, adLoader, requestTime, loadedRef)
        val onFailed = Ref.ObjectRef<(() -> Unit)?>()
        onFailed.element = FailedLoadAction(adLoader)
        adView.adListener = BannerAdsMobListener(adsListener, onFailed, requestTime, adsDetail, onLoaded, loadedRef)
    }

    fun loadBackupBannerAds(
        context: Context,
        adsListener: AdsEventListener?,
        adLoader: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) = loadBannerAds(context, adsListener, adLoader, adsDetail, screen, trackingScreen)

    /**
     * Loads the AdMob floors of the stored banner floor config in parallel; callback hears when
     * they are done (or nothing when no AdMob floor is configured).
     */
    fun loadBidAds(context: Context, adsDetail: AdsDetail, adsListener: AdsEventListener?, callback: AdLoadListener?) {
        AdsSdkConfig.scope.launch {
            val floors = AdsRepository.instance?.getBannerFloorAds()
            val banners = floors?.banners
            if (floors?.adsName != AdsName.AD_MOB.value || banners.isNullOrEmpty()) {
                callback?.onAdFailedToLoad(false)
                return@launch
            }
            fetAdsParallel(context, adsDetail.adUnitId(AdsName.AD_MOB.value), adsListener, ArrayList(banners), callback)
        }
    }

    /** Requests every floor at once; adLoader hears once all have answered or a better one loaded. */
    fun fetAdsParallel(
        context: Context,
        adsGroup: String,
        adsListener: AdsEventListener?,
        floors: ArrayList<AdsFloorDetail>,
        adLoader: AdLoadListener?,
    ) {
        val counter = Ref.IntRef()
        val size = floors.size
        loading = true
        AppLogger.log("BaseBannerAds BannerAdsMob fetAdsParallel: start load ads $adsGroup, itemAdSize=$size")
        for (floor in floors.sortedWith(AdsFloorPriorityComparator3())) {
            if (isInCacheList(floor.priority)) {
                adLoader?.let { AdsCallbackHelper.notifyLoaded(it) }
                continue
            }
            val requestTime = System.currentTimeMillis()
            val adView = newAdView(context, floor.adUnitId(AdsName.AD_MOB.value))
            val loadedRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
            val onLoaded = Ref.ObjectRef<(() -> Unit)?>()
            @Suppress("UNCHECKED_CAST")
            onLoaded.element = BannerFloorLoadAction(
                this, floor, adView, counter, size, adLoader, requestTime, loadedRef as Ref.ObjectRef<Any?>
            )
            val onFailed = Ref.ObjectRef<(() -> Unit)?>()
            onFailed.element = AdFloorLoadCheck(counter, size, this, adLoader, floor)
            adView.adListener = BannerAdmobFloorListener(onLoaded, loadedRef, floor, onFailed, requestTime, adsListener)
        }
    }

    /**
     * Puts the best free loaded banner (top-priority targets first) into the layout and loads a
     * replacement; with none, the show fails and a load starts for the next call.
     */
    fun showBannerInGroup(
        context: Context,
        viewContain: ViewGroup?,
        screen: String,
        trackingScreen: String,
        groupKey: Long,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener?,
        adLoadCallback: AdLoadListener?,
    ) {
        if (viewContain == null) {
            adLoadCallback?.onAdFailedToLoad(false)
            return
        }
        loadedAds.removeAll { !it.isLoaded }
        runCatching { loadedAds.sortWith(LoadedAdsPriorityComparator()) }
        val free = loadedAds.filter { it.loadedAd != null && (it.loadedAd as View).parent == null }
        val best = free.find { it.adsTarget == "high" } ?: free.firstOrNull()
        if (best == null) {
            adLoadCallback?.onAdFailedToLoad(false)
        } else {
            AppLogger.log("BaseBannerAds BannerAdsMob showAdsWithReload,p=${best.priority}")
            viewContain.children.filterIsInstance<AdView>().forEach { it.destroy() }
            viewContain.removeAllViews()
            viewContain.addView(best.loadedAd as View)
            markShown(best)
            adLoadCallback?.onAdLoaded(false)
        }
        loadBannerAds(context, adsListener, null, adsDetail, screen, "custom_banner_screen")
    }

    fun loadBanner(
        context: Context, viewContain: ViewGroup?, screen: String, trackingScreen: String, groupKey: Long,
        adsDetail: AdsDetail, adsListener: AdsEventListener?, adLoadCallback: AdLoadListener?,
    ) = showBannerInGroup(context, viewContain, screen, trackingScreen, groupKey, adsDetail, adsListener, adLoadCallback)

    fun showAdsWithReload(
        context: Context, viewContain: ViewGroup?, screen: String, trackingScreen: String, groupKey: Long,
        adsDetail: AdsDetail, adsListener: AdsEventListener?, adLoadCallback: AdLoadListener?,
    ) = showBannerInGroup(context, viewContain, screen, trackingScreen, groupKey, adsDetail, adsListener, adLoadCallback)

    /** The reload show of a banner: the screen is also the tracking screen. */
    fun showAdsWithReload(
        context: Context, viewContain: ViewGroup?, screen: String,
        adsDetail: AdsDetail, adsListener: AdsEventListener?, adLoadCallback: AdLoadListener?,
    ) = showBannerInGroup(context, viewContain, screen, screen, 0L, adsDetail, adsListener, adLoadCallback)

    /** Shows a held banner as the collapsible banner of a screen. */
    fun showCollapseAds(
        context: Context,
        viewContain: ViewGroup,
        adsListener: AdsEventListener?,
        adLoadCallback: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) = showBannerInGroup(context, viewContain, screen, trackingScreen, adsDetail.reloadTime ?: 0L, adsDetail,
        adsListener, adLoadCallback)

    /** Shows a held banner in the container once one more has loaded. */
    fun showCustomCollapseAd(context: Context, adsDetail: AdsDetail, adsListener: AdsEventListener?, container: ViewGroup) =
        showBannerInGroup(context, container, "", "", adsDetail.reloadTime ?: 0L, adsDetail, adsListener, null)
}

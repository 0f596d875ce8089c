/*
 * Loads AppLovin MAX banners into the loaded-ads list inherited from LoadedAdsRepository and shows
 * them in a caller's container. loadAd builds a MaxAdView and wraps it in a BaseLoadedAdsDto, then
 * hands both to MaxBannerLoadAction and MaxAdListener2. Revenue callbacks go through
 * trackMaxRevenue to Adjust and to the SDK event log. showAds takes the best unattached loaded
 * view and swaps it into the container. It then prunes the list down to the ads kept for the next
 * show and starts another load. The two trailing overloads only cast their listeners and delegate.
 */
package com.google.sdk_bmik

import androidx.core.view.children
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import app.ads.events.AbstractEventEncoder

class BannerAdsMax : LoadedAdsRepository() {

    companion object {
        @JvmField
        var instance: BannerAdsMax? = null

        @JvmStatic
        fun trackMaxRevenue(adData: AdsDetail, maxAd: MaxAd) {
            val revenue = maxAd.revenue
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(maxAd.networkName)
            adjustAdRevenue.setAdRevenueUnit(maxAd.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(maxAd.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AbstractEventEncoder.logAdImpressionEvent(
                maxAd.adUnitId,
                maxAd.format.label,
                maxAd.networkName,
                maxAd.revenue
            )
            val adRevenue = maxAd.revenue
            val adUnitId = adData.adUnitId(AdsName.AD_MAX.value)
            val networkName = maxAd.networkName ?: "unknown"
            AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MAX,
                "Applovin",
                adRevenue,
                "USD",
                adUnitId,
                networkName,
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
        }
    }

    /**
     * Starts one banner request, setting isLoading before anything else. mAdsListener must be a
     * BannerLoadListener or null, and adsListener must be a ListenerDelegate or null, because the
     * casts throw otherwise. Revenue for this view is tracked with the adsDetail given here.
     */
    fun loadAd(
        activity: Context,
        adsListener: AdsEventListener?,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        val mAdView: MaxAdView
        isLoading = true
        val adListener = BannerAdsMax.AdRevenueListener(adsDetail)

        mAdView = MaxAdView(adsDetail.adUnitId(AdsName.AD_MAX.value), activity)
        // Stretch to the width of the screen
        val height = if (AppLovinSdkUtils.isTablet(activity)) 90 else 50

        mAdView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            AppLovinSdkUtils.dpToPx(activity, height)
        )
        mAdView.gravity = Gravity.CENTER
        mAdView.setExtraParameter(
            "adaptive_banner",
            "true"
        )
        mAdView.setRevenueListener(adListener)
        // The DTO starts with its loaded flag false and holds the same view, and it is passed to
        // both MaxBannerLoadAction and MaxAdListener2.
        val loadedAds = BaseLoadedAdsDto(
            adsDetail.adUnitId(AdsName.AD_MAX.value),
            false,
            mAdView
        )
        val loadStartTime = System.currentTimeMillis()
        // The action is stored in a mutable Ref holder, so MaxAdListener2 receives the holder, not
        // the action, and can read or replace its element later.
        val action = Ref.ObjectRef<(() -> Unit)?>()
        action.element = MaxBannerLoadAction(
            loadedAds,
            mAdsListener as BannerLoadListener?,
            loadStartTime,
            adsDetail,
            this,
            mAdView
        )
        val listener = MaxAdListener2(
            successCallback = action,
            adsListener = adsListener as ListenerDelegate?,
            mAdView = mAdView,
            loadedAds = loadedAds,
            mAdsListener = mAdsListener as BannerLoadListener?,
            loadStartTime = loadStartTime,
            adsDetail = adsDetail
        )
        // The listener is attached before loadAd, so no callback from this request can be missed.
        mAdView.setListener(listener)
        mAdView.loadAd()
    }

    /**
     * Forwards each MAX revenue callback to trackMaxRevenue together with the AdsDetail captured
     * when the load began.
     */
    private class AdRevenueListener(private val adData: AdsDetail) : MaxAdRevenueListener {
        override fun onAdRevenuePaid(ad: MaxAd) {
            trackMaxRevenue(adData, ad)
        }
    }

    /**
     * True when at least one entry is flagged loaded and still holds a view; an empty list gives
     * false straight away.
     */
    fun isAnyLoaded(): Boolean {
        if (loadedAds.isEmpty()) {
            return false
        }
        return loadedAds.firstOrNull {
            it.isLoaded
                    && it.loadedAd != null
        } != null
    }

    /**
     * Both callbacks require mAdsListener to be an AdLoadCallbackDelegate. A null container only
     * reports failure and starts no new load. An empty list, or a list with no usable entry,
     * reports failure and starts a load with no listeners.
     */
    override fun showAds(
        activity: Context,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        loadTime: Long,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener,
    ) {
        val failCallback = FailCallbackOne(
            listener = mAdsListener as AdLoadCallbackDelegate
        )
        val successCallback = ShowAdsCompletion(
            listener = mAdsListener as AdLoadCallbackDelegate
        )
        if (container == null) {
            failCallback.invoke()
            return
        }
        if (loadedAds.isEmpty()) {
            failCallback.invoke()
            loadAd(activity, null, null, adsDetail, screen, trackingScreen)
            return
        }
        // Entries not flagged loaded are dropped before choosing.
        val loadedAdToRemoved = loadedAds.filter { it.isLoaded != true }
        loadedAds.removeAll(loadedAdToRemoved.toSet())

        // Sorting by PriorityComparator2 runs inside runCatching, so a comparator failure leaves
        // the order as it stands and the show continues.
        runCatching {
            if (loadedAds.size > 1) {
                loadedAds.sortWith(
                    PriorityComparator2()
                )
            }
        }

        // Only a view with no parent is usable, because Android refuses to add a view that already
        // has a parent. This also excludes the banner currently on screen.
        val loadedAds =
            loadedAds.firstOrNull {
                it.isLoaded == true
                        && it.loadedAd != null
                        && (it.loadedAd as MaxAdView?)?.parent == null
            }
        if (loadedAds == null) {
            failCallback.invoke()
            loadAd(activity, null, null, adsDetail, screen, trackingScreen)
            return
        }
        AppLogger.log("BaseBannerAds BannerAdsMax showAds,p=${loadedAds.priority}")
        // Old MAX views in the container are destroyed, not just detached, before the new view is
        // added.
        container.children.filterIsInstance<MaxAdView>().forEach { it.destroy() }
        container.removeAllViews()
        container.addView(loadedAds.loadedAd as View?)
        markShown(loadedAds)
        successCallback.invoke()
        AdsEventListener.notifyShowed(adsListener)

        // store all next ads
        val loadedAdToNext =
            this.loadedAds.firstOrNull {
                it.isLoaded == true
                        && it.loadedAd != null
                        && (it.loadedAd as MaxAdView?)?.parent == null
            }
        // Keeps every unattached loaded entry whose priority is at least that of the first
        // candidate. Example: with unattached A(3), B(2) and C(1), and A first, only A is kept.
        // The views of B and C are destroyed, and the list ends as just A.
        if (loadedAdToNext != null) {
            val priority = loadedAdToNext.priority
            val loadedAdToNext =
                this.loadedAds.filter {
                    it.isLoaded == true
                            && it.loadedAd != null
                            && it.priority >= priority
                            && (it.loadedAd as MaxAdView?)?.parent == null
                }
            this.loadedAds.removeAll(loadedAdToNext.toSet())
            if (this.loadedAds.isNotEmpty()) {
                val priority = this.loadedAds.maxOfOrNull { it.priority } ?: 0
                val loadedAdToUpdate =
                    this.loadedAds.filter {
                        it.isLoaded == true
                                && it.loadedAd != null
                                && it.priority >= priority
                                && (it.loadedAd as MaxAdView?)?.parent == null
                    }
                this.loadedAds.addAll(loadedAdToUpdate)
            }
            // Unattached views outside the kept set are destroyed; distinct stops a view that is
            // listed twice from being destroyed twice.
            this.loadedAds.filter { it !in loadedAdToNext }
                .mapNotNull { it.loadedAd as MaxAdView? }
                .filter { it.parent == null }
                .distinct()
                .forEach { it.destroy() }
            this.loadedAds.clear()
            this.loadedAds.addAll(loadedAdToNext)
            AppLogger.log("BaseBannerAds BannerAdsMax showAds,store p=$priority,same=${loadedAdToNext.size}, currentSize=${this.loadedAds.size}")
        } else {
            // With no candidate left, the list is emptied without destroying anything.
            this.loadedAds.clear()
            AppLogger.log("BaseBannerAds BannerAdsMax showAds,no ads to next show")
        }
        // A new load starts after every successful show, reusing adsListener but passing no load
        // listener.
        loadAd(activity, adsListener, null, adsDetail, screen, trackingScreen)
    }

    /** The banner controller's show, under its argument names. */
    fun showAds(
        activity: Context,
        viewContain: ViewGroup,
        screenShow: String,
        placementName: String,
        groupKey: Long,
        adsDetail: AdsDetail,
        adsCallback: ListenerDelegate,
        adLoadCallback: AdLoadCallbackDelegate,
    ) = showAds(activity, viewContain, screenShow, placementName, groupKey, adsDetail,
        adsCallback as AdsEventListener, adLoadCallback as AdLoadListener)

    /** The banner controller's load, under its argument names. */
    fun loadAd(
        context: Context,
        adsCallback: ListenerDelegate,
        listener: AdLoadListener?,
        adsDetail: AdsDetail,
        screenShow: String,
        placementName: String,
    ) = loadAd(context, adsCallback as AdsEventListener, listener, adsDetail, screenShow, placementName)
}

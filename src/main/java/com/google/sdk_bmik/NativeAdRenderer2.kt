package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's AdMob native-ad controller ("BaseNativeAds NativeAdmob"): loads native ads for one
 * unit, for the floors of a bid config (all at once or one after another) or for the backup unit,
 * keeps the loaded ones, and puts the best one into a screen's ad slot when asked to show.
 * Every load reports to its [AdLoadListener]; ad events go to the [AdsEventListener].
 */
class NativeAdRenderer2 {
    /** Ads loaded from floors, highest priority first. */
    private val loadedAdsList = ArrayList<BaseLoadedAdsDto<*>>()

    /** The ad of the last single-unit load, with the time it arrived. */
    var loadedAd: Pair<NativeAd, Long>? = null

    /** Set once the banner bid floors have been requested for this controller. */
    var ready = false

    private var loading = false

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun coroutineScope(): CoroutineScope = AdsSdkConfig.scope

    fun isReady(): Boolean = bestLoadedAd() != null || loadedAd != null

    /** A load that reports success is only shown while an ad is actually held. */
    fun isEnabled(): Boolean = isReady()

    fun getLoadedAds(): MutableList<BaseLoadedAdsDto<*>> = loadedAdsList

    fun loadedAds(): MutableList<BaseLoadedAdsDto<*>> = loadedAdsList

    /** The loaded ads, as the load callbacks read them. */
    val ads: MutableList<BaseLoadedAdsDto<*>>
        get() = loadedAdsList

    fun addLoaded(dto: BaseLoadedAdsDto<*>) = addLoadedAd(dto)

    fun addLoadedAd(dto: BaseLoadedAdsDto<*>) {
        loadedAdsList.add(dto)
        loadedAdsList.sortByDescending { it.priority }
    }

    /** The ad object that the next show would use, without taking it. */
    fun peekLoadedAd(): Any? = bestLoadedAd()?.loadedAd ?: loadedAd?.first

    fun loadedAd(): Any? = peekLoadedAd()

    private fun bestLoadedAd(): BaseLoadedAdsDto<*>? =
        loadedAdsList.firstOrNull { it.isLoaded && it.loadedAd != null }

    /** Takes the best held ad for a show: a floor ad first, then the single-unit ad. */
    private fun takeLoadedAd(): BaseLoadedAdsDto<*>? {
        bestLoadedAd()?.let {
            loadedAdsList.remove(it)
            return it
        }
        val single = loadedAd ?: return null
        loadedAd = null
        return BaseLoadedAdsDto("", true, single.first)
    }

    // ---- loading ----

    /** Loads one ad from the AdMob unit of adsDetail. */
    fun loadNormal(
        context: Context,
        adUnitId: String,
        detail: AdsDetail,
        callback: AdsEventListener?,
        adListener: AdLoadListener?
    ) {
        if (loading) {
            AppLogger.log("BaseNativeAds NativeAdmob : loadAds is loading, s:", adUnitId)
            return
        }
        val unitId = detail.adUnitId(AdsName.AD_MOB.value).orEmpty().trim()
        setLoading(true)
        val done = object : AdLoadListener {
            override fun onAdLoaded(flag: Boolean) {
                setLoading(false)
                adListener?.onAdLoaded(flag)
            }

            override fun onAdFailedToLoad(flag: Boolean) {
                setLoading(false)
                adListener?.onAdFailedToLoad(flag)
            }
        }
        val handler = NativeAdLoadedHandler(done, this)
        AdLoader.Builder(context, unitId)
            .forNativeAd { handler.invoke(it) }
            .withNativeAdOptions(nativeAdOptions())
            .withAdListener(NativeAdListener(System.currentTimeMillis(), detail, FailureOnly(done), this, callback, Ref.ObjectRef<BaseLoadedAdsDto<*>?>()))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun loadAdmobNative(context: Context, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadNormal(context, screen, adsDetail, callback, listener)

    fun loadNativeAds(context: Context, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadNormal(context, screen, adsDetail, callback, listener)

    fun loadAd(context: Context, callback: AdsEventListener?, listener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String) =
        loadNormal(context, screen, adsDetail, callback, listener)

    /** Used once the bid floors have been requested: loads the unit of adsDetail. */
    fun loadBid(context: Context, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadNormal(context, screen, adsDetail, callback, listener)

    fun preloadNativeAd(activity: Activity, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) {
        if (isReady()) {
            listener?.onAdLoaded(false)
            return
        }
        loadNormal(activity, screen, adsDetail, callback, listener)
    }

    /** Loads the backup native unit of the remote config. */
    fun loadBackupAd(context: Context, callback: AdsEventListener?, listener: AdLoadListener?) {
        val backup = CoreController.dataSource().otherNativeAds
        val detail = AdsDetail(AdsName.AD_MOB.value, backup.adUnitId(AdsName.AD_MOB.value), AdsType.NATIVE_AD.value, true)
        loadNormal(context, "backup", detail, callback, listener)
    }

    // ---- showing ----

    /** Puts the best held ad into the slot of container that layoutType selects. */
    fun showNativeAd(
        context: Context,
        container: ViewGroup,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?,
        callback: AdsEventListener?,
        listener: AdLoadListener?
    ): BaseLoadedAdsDto<*>? {
        val dto = takeLoadedAd()
        if (dto == null) {
            AppLogger.log("BaseNativeAds NativeAdmob showAds s:", screen, ", no ad")
            listener?.onAdFailedToLoad(false)
            return null
        }
        val slot = adSlot(container, layoutType)
        slot.removeAllViews()
        val adView = NativeAdView(context)
        (dto.loadedAd as? NativeAd)?.let { adView.setNativeAd(it) }
        slot.addView(adView)
        AppLogger.log("BaseNativeAds NativeAdmob showAds s:", screen, ", shown")
        listener?.onAdLoaded(false)
        return dto
    }

    fun showCustomNativeAd(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ): BaseLoadedAdsDto<*>? = showNativeAd(context, container, screen, trackingScreen, layoutType, adsDetail, callback, listener)

    fun showNativeAdsCustom(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ): BaseLoadedAdsDto<*>? = showNativeAd(context, container, screen, trackingScreen, layoutType, adsDetail, callback, listener)

    /** Shows the best held ad in the app's own ad layout, which replaces the container's content. */
    fun showCustomLayoutAd(
        context: Context,
        container: ViewGroup,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adsDetail: AdsDetail?,
        callback: AdsEventListener?,
        listener: AdLoadListener?
    ): BaseLoadedAdsDto<*>? {
        val dto = takeLoadedAd()
        if (dto == null) {
            listener?.onAdFailedToLoad(false)
            return null
        }
        (adLayout.parent as? ViewGroup)?.removeView(adLayout)
        container.removeAllViews()
        // The layout goes into the network's ad view, which is handed the ad, as in showNativeAd.
        container.addView(NativeAdView(context).also { view -> view.addView(adLayout); (dto.loadedAd as? NativeAd)?.let { view.setNativeAd(it) } })
        listener?.onAdLoaded(false)
        return dto
    }

    fun loadCustomLayout(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView?, adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ) {
        showCustomLayoutAd(context, container, screen, trackingScreen, adLayout, adsDetail, callback, listener)
    }

    fun render(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView?, adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ) = loadCustomLayout(context, container, screen, trackingScreen, adLayout, adView, adsDetail, callback, listener)

    fun loadNativeAd(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView?, adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ) = loadCustomLayout(context, container, screen, trackingScreen, adLayout, adView, adsDetail, callback, listener)

    /** Shows a held ad in the slot for layoutType and tells the event listener how it went. */
    fun loadNativeLayout(activity: Context, container: ViewGroup, layoutType: AdsLayoutType?, callback: AdsEventListener?) {
        val shown = showNativeAd(activity, container, "", "", layoutType, null, callback, null)
        if (shown != null) callback?.onShowed(false) else callback?.onShowFailed(false)
    }

    /** The child of container that holds the ad for layoutType, or container itself. */
    private fun adSlot(container: ViewGroup, layoutType: AdsLayoutType?): ViewGroup {
        val id = when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> R.id.ctxNativeAdLayoutMini
            AdsLayoutType.CUSTOM_BOTTOM -> R.id.ctxNativeAdBgLayout
            AdsLayoutType.CUSTOM_MEDIUM -> R.id.ctxNativeAdMedium
            else -> R.id.ctxNativeAdLayout
        }
        return container.findViewById<ViewGroup?>(id) ?: container
    }

    /** Requests one floor's AdMob unit; listener hears whether it loaded (kept with the floor's priority). */
    fun loadFloorAd(context: Context, floor: AdsFloorDetail, listener: AdLoadListener?, callback: AdsEventListener?) {
        val onFail = Ref.ObjectRef<(() -> Unit)?>()
        onFail.element = { listener?.onAdFailedToLoad(false) }
        request(context, floor, { ad ->
            addLoadedAd(BaseLoadedAdsDto(floor.adUnitId(AdsName.AD_MOB.value), true, ad, floor.priority))
            listener?.onAdLoaded(false)
        }, onFail, callback, this)
    }

    /** Passes failures on; success is reported by the native-ad handler, which holds the ad. */
    private class FailureOnly(private val listener: AdLoadListener) : AdLoadListener {
        override fun onAdLoaded(flag: Boolean) {
        }

        override fun onAdFailedToLoad(flag: Boolean) {
            listener.onAdFailedToLoad(flag)
        }
    }

    companion object {
        @JvmStatic
        fun isReady(controller: NativeAdRenderer2): Boolean = controller.isReady()

        private fun nativeAdOptions(): NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()

        private fun request(context: Context, floor: AdsFloorDetail, onAd: (NativeAd) -> Unit, onFail: Ref.ObjectRef<(() -> Unit)?>,
                            callback: AdsEventListener?, loader: NativeAdRenderer2) {
            AdLoader.Builder(context, floor.adUnitId(AdsName.AD_MOB.value).orEmpty().trim())
                .forNativeAd { onAd(it) }
                .withNativeAdOptions(nativeAdOptions())
                .withAdListener(NativeAdmobListener(System.currentTimeMillis(), floor, onFail, callback, loader))
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        /** Requests every floor at once; the listener hears once, when the floors are settled. */
        @JvmStatic
        fun loadParallel(
            loader: NativeAdRenderer2,
            context: Context,
            adUnitId: String,
            callback: AdsEventListener?,
            backupAds: List<AdsFloorDetail>,
            adListener: AdLoadListener?
        ) {
            if (backupAds.isEmpty()) {
                adListener?.onAdFailedToLoad(false)
                return
            }
            loader.setLoading(true)
            AppLogger.log("BaseNativeAds NativeAdmob fetAdsParallel: start load ads ", adUnitId, ", size=", backupAds.size)
            val settled = Ref.IntRef()
            for (floor in backupAds.sortedByDescending { it.priority }) {
                val onFail = Ref.ObjectRef<(() -> Unit)?>()
                onFail.element = {
                    settled.element++
                    if (settled.element == backupAds.size) {
                        loader.setLoading(false)
                        if (loader.isReady()) adListener?.onAdLoaded(false) else adListener?.onAdFailedToLoad(false)
                    }
                }
                val onAd = NativeAdLoadCallback(backupAds.size, adListener, floor, loader, settled)
                request(context, floor, { onAd(it) }, onFail, callback, loader)
            }
        }

        @JvmStatic
        fun loadParallelAds(
            loader: NativeAdRenderer2, context: Context, adUnitId: String, callback: AdsEventListener?,
            backupAds: List<AdsFloorDetail>, adListener: AdLoadListener?
        ) = loadParallel(loader, context, adUnitId, callback, backupAds, adListener)

        /** Requests the floors one after another, highest priority first, until one loads. */
        @JvmStatic
        fun loadSequentially(
            loader: NativeAdRenderer2,
            context: Context,
            adUnitId: String,
            callback: AdsEventListener?,
            backupAds: List<AdsFloorDetail>,
            placement: String,
            adListener: AdLoadListener?
        ) {
            loader.setLoading(true)
            AppLogger.log("BaseNativeAds NativeAdmob fetAdsSequent: start load ads ", adUnitId, " ", placement)
            loadNext(loader, context, backupAds.sortedByDescending { it.priority }.iterator(), callback, adListener)
        }

        @JvmStatic
        fun loadSequentialAds(
            loader: NativeAdRenderer2, context: Context, adUnitId: String, callback: AdsEventListener?,
            backupAds: List<AdsFloorDetail>, placement: String, adListener: AdLoadListener?
        ) = loadSequentially(loader, context, adUnitId, callback, backupAds, placement, adListener)

        private fun loadNext(
            loader: NativeAdRenderer2,
            context: Context,
            floors: Iterator<AdsFloorDetail>,
            callback: AdsEventListener?,
            adListener: AdLoadListener?
        ) {
            if (!floors.hasNext()) {
                loader.setLoading(false)
                adListener?.onAdFailedToLoad(false)
                return
            }
            val floor = floors.next()
            val onFail = Ref.ObjectRef<(() -> Unit)?>()
            onFail.element = { loadNext(loader, context, floors, callback, adListener) }
            request(context, floor, { ad ->
                loader.addLoadedAd(BaseLoadedAdsDto(floor.adUnitId(AdsName.AD_MOB.value), true, ad, floor.priority))
                loader.setLoading(false)
                adListener?.onAdLoaded(false)
            }, onFail, callback, loader)
        }
    }
}

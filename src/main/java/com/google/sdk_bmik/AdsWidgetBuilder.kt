package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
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
 * The SDK's Ad Manager native-ad controller ("BaseNativeAds NativeGam"), the Ad Manager twin of
 * [NativeAdRenderer2]: loads native ads for one unit, for the floors of a bid config (all at
 * once or one after another) or for the backup unit, keeps the loaded ones, and puts the best one
 * into a screen's ad slot when asked to show.
 */
class AdsWidgetBuilder {
    companion object {
        @JvmStatic
        fun updateLoading(controller: AdsWidgetBuilder, loading: Boolean) = controller.setLoading(loading)
    }

    /** Ads loaded from floors or the mediation config. */
    @JvmField
    val loadedAds: ArrayList<BaseLoadedAdsDto<*>> = ArrayList()

    /** The same list, as the native load handlers name it. */
    val items: ArrayList<BaseLoadedAdsDto<*>> get() = loadedAds

    /** The ad of the last single-unit load, with the time it arrived. */
    var cachedNativeAd: Pair<NativeAd, Long>? = null

    /** Set once the native bid floors have been requested for this controller. */
    var ready = false

    @JvmField
    var isLoading = false

    val scope: CoroutineScope get() = AdsSdkConfig.scope

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun completeLoading() = setLoading(false)

    fun loadedAds(): ArrayList<BaseLoadedAdsDto<*>> = loadedAds

    fun getLoadedAds(): ArrayList<BaseLoadedAdsDto<*>> = loadedAds

    fun addLoadedAd(dto: BaseLoadedAdsDto<*>) {
        loadedAds.add(dto)
        loadedAds.sortByDescending { it.priority }
    }

    private fun bestLoadedAd(): BaseLoadedAdsDto<*>? = loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }

    fun isReady(): Boolean = bestLoadedAd() != null || cachedNativeAd != null

    /** The ad object that the next show would use, without taking it. */
    val loadedAd: Any? @JvmName("loadedAdValue") get() = bestLoadedAd()?.loadedAd ?: cachedNativeAd?.first

    /** The ad that would be shown next, or null (it stays held). */
    fun getLoadedAd(): Any? = loadedAd

    fun peekLoadedAd(): Any? = loadedAd

    private fun takeLoadedAd(): BaseLoadedAdsDto<*>? {
        bestLoadedAd()?.let {
            loadedAds.remove(it)
            return it
        }
        val single = cachedNativeAd ?: return null
        cachedNativeAd = null
        return BaseLoadedAdsDto("", true, single.first)
    }

    // ---- loading ----

    private fun loader(context: Context, unitId: String, onAd: (NativeAd) -> Unit, listener: com.google.android.gms.ads.AdListener) =
        AdLoader.Builder(context, unitId.trim()).forNativeAd { onAd(it) }.withAdListener(listener).build()

    /** Loads one ad from the Ad Manager unit of adsDetail. */
    fun loadNormalAds(
        context: Context,
        screen: String,
        adsDetail: AdsDetail,
        callback: AdsEventListener?,
        listener: AdLoadListener?,
    ) {
        if (isLoading) {
            AppLogger.log("BaseNativeAds NativeGam : loadAds is loading, s:", screen)
            return
        }
        setLoading(true)
        val done = object : AdLoadListener {
            override fun onAdLoaded(flag: Boolean) {
                setLoading(false)
                listener?.onAdLoaded(flag)
            }

            override fun onAdFailedToLoad(flag: Boolean) {
                setLoading(false)
                listener?.onAdFailedToLoad(flag)
            }
        }
        val onFail = Ref.ObjectRef<(() -> Unit)?>()
        onFail.element = { done.onAdFailedToLoad(false) }
        val floor = AdsFloorDetail()
        val handler = NativeAdReadyHandler(null, this)
        loader(context, adsDetail.adUnitId(AdsName.AD_MANAGER.value).orEmpty(), { ad ->
            handler(ad)
            done.onAdLoaded(false)
        }, GamNativeAdListener2(System.currentTimeMillis(), floor, onFail, callback, this))
            .loadAd(AdManagerAdRequest.Builder().build())
    }

    fun loadNormal(context: Context, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadNormalAds(context, screen, adsDetail, callback, listener)

    fun loadStandard(context: Context, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadNormalAds(context, screen, adsDetail, callback, listener)

    fun loadAd(context: Context, callback: AdsEventListener?, listener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String) =
        loadNormalAds(context, screen, adsDetail, callback, listener)

    fun loadBid(context: Context, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadNormalAds(context, screen, adsDetail, callback, listener)

    fun preloadNativeAd(activity: Activity, screen: String, adsDetail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) {
        if (isReady()) {
            listener?.onAdLoaded(false)
            return
        }
        loadNormalAds(activity, screen, adsDetail, callback, listener)
    }

    /** Preloads the backup native unit unless an ad is already held. */
    fun preloadAd(context: Context, callback: AdsEventListener?, listener: AdLoadListener?) {
        if (isReady()) {
            listener?.onAdLoaded(false)
            return
        }
        loadBackupAd(context, callback, listener)
    }

    /** Loads the backup native unit of the remote config. */
    fun loadBackupAd(context: Context, callback: AdsEventListener?, listener: AdLoadListener?) {
        val backup = ads2.CoreController.getInstance().otherNative
        val unit = backup?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()
        loadNormalAds(context, "backup", AdsDetail(AdsName.AD_MANAGER.value, unit, AdsType.NATIVE_AD.value, true),
            callback, listener)
    }

    /** Requests every floor at once; listener hears when the floors are settled. */
    fun loadAdsParallel(
        context: Context,
        screen: String,
        callback: AdsEventListener?,
        floors: List<AdsFloorDetail>,
        listener: AdLoadListener?,
    ) {
        if (floors.isEmpty()) {
            listener?.onAdFailedToLoad(false)
            return
        }
        setLoading(true)
        AppLogger.log("BaseNativeAds NativeGam fetAdsParallel: start load ads ", screen, ", size=", floors.size)
        val counter = Ref.IntRef()
        for (floor in floors.sortedByDescending { it.priority }) {
            val onFail = Ref.ObjectRef<(() -> Unit)?>()
            onFail.element = FloorLoadChecker(floors.size, listener, this, floor, counter)
            val onAd = NativeGamAdCallback(floors.size, listener, this, floor, counter)
            loader(context, floor.adUnitId(AdsName.AD_MANAGER.value).orEmpty(), { onAd(it) },
                GamNativeAdListener2(System.currentTimeMillis(), floor, onFail, callback, this))
                .loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    fun loadParallel(context: Context, screen: String, callback: AdsEventListener?, floors: List<AdsFloorDetail>, listener: AdLoadListener?) =
        loadAdsParallel(context, screen, callback, floors, listener)

    /** Requests the floors one after another, highest priority first, until one loads. */
    fun loadAdsSequentially(
        context: Context,
        screen: String,
        callback: AdsEventListener?,
        floors: List<AdsFloorDetail>,
        trackingScreen: String,
        listener: AdLoadListener?,
    ) {
        setLoading(true)
        AppLogger.log("BaseNativeAds NativeGam fetAdsSequent: start load ads ", screen, " ", trackingScreen)
        loadNext(context, floors.sortedByDescending { it.priority }.iterator(), callback, listener)
    }

    fun loadSequential(
        context: Context, screen: String, callback: AdsEventListener?, floors: List<AdsFloorDetail>,
        trackingScreen: String, listener: AdLoadListener?
    ) = loadAdsSequentially(context, screen, callback, floors, trackingScreen, listener)

    private fun loadNext(context: Context, floors: Iterator<AdsFloorDetail>, callback: AdsEventListener?, listener: AdLoadListener?) {
        if (!floors.hasNext()) {
            setLoading(false)
            listener?.onAdFailedToLoad(false)
            return
        }
        val floor = floors.next()
        val onFail = Ref.ObjectRef<(() -> Unit)?>()
        onFail.element = { loadNext(context, floors, callback, listener) }
        loader(context, floor.adUnitId(AdsName.AD_MANAGER.value).orEmpty(), { ad ->
            addLoadedAd(BaseLoadedAdsDto(floor.adUnitId(AdsName.AD_MANAGER.value), true, ad, floor.priority))
            setLoading(false)
            listener?.onAdLoaded(false)
        }, GamNativeAdListener2(System.currentTimeMillis(), floor, onFail, callback, this))
            .loadAd(AdManagerAdRequest.Builder().build())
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
            AppLogger.log("BaseNativeAds NativeGam showAds s:", screen, ", no ad")
            listener?.onAdFailedToLoad(false)
            return null
        }
        val slot = adSlot(container, layoutType)
        slot.removeAllViews()
        slot.addView(NativeAdView(context).also { view -> (dto.loadedAd as? NativeAd)?.let { view.setNativeAd(it) } })
        AppLogger.log("BaseNativeAds NativeGam showAds s:", screen, ", shown")
        listener?.onAdLoaded(false)
        return dto
    }

    fun showCustomNativeAd(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ): BaseLoadedAdsDto<*>? = showNativeAd(context, container, screen, trackingScreen, layoutType, adsDetail, callback, listener)

    fun showNativeAds(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ): BaseLoadedAdsDto<*>? = showNativeAd(context, container, screen, trackingScreen, layoutType, adsDetail, callback, listener)

    /** Whether an ad is held to be shown. */
    fun hasLoadedAd(): Boolean = isReady()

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

    /** The widget-layout show, under the name the widget fallback callback uses. */
    fun showWidgetAds(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView?, adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ) = loadCustomLayout(context, container, screen, trackingScreen, adLayout, adView, adsDetail, callback, listener)

    /** The widget-layout show, under the names the backup native loads use. */
    fun loadNativeAds(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView?, adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ) = loadCustomLayout(context, container, screen, trackingScreen, adLayout, adView, adsDetail, callback, listener)

    fun loadAdsWithLayout(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView?, adsDetail: AdsDetail?, callback: AdsEventListener?, listener: AdLoadListener?
    ) = loadCustomLayout(context, container, screen, trackingScreen, adLayout, adView, adsDetail, callback, listener)

    /** Shows a held ad in the slot for layoutType and tells the event listener how it went. */
    fun loadNativeLayout(activity: Context, container: ViewGroup, layoutType: AdsLayoutType?, callback: AdsEventListener?) {
        val shown = showNativeAd(activity, container, "", "", layoutType, null, callback, null)
        if (shown != null) callback?.onShowed(false) else callback?.onShowFailed(false)
    }

    private fun adSlot(container: ViewGroup, layoutType: AdsLayoutType?): ViewGroup {
        val id = when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> R.id.ctxNativeAdLayoutMini
            AdsLayoutType.CUSTOM_BOTTOM -> R.id.ctxNativeAdBgLayout
            AdsLayoutType.CUSTOM_MEDIUM -> R.id.ctxNativeAdMedium
            else -> R.id.ctxNativeAdLayout
        }
        return container.findViewById<ViewGroup?>(id) ?: container
    }
}

/** Whether the controller holds an ad to show, as the mediation loader reads it. */
val AdsWidgetBuilder.isReady: Boolean get() = isReady()

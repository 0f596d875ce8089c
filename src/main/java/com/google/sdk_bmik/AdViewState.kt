package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

/**
 * The SDK's MAX native-ad controller ("BaseNativeAds NativeMAX"): loads native ads of a MAX unit,
 * keeps the loaded ones (see [NativeMaxLoadedListener]) and puts the best one into a screen's ad
 * slot when asked to show.
 */
class AdViewState {
    @JvmField
    val loadedAds: ArrayList<BaseLoadedAdsDto<*>> = ArrayList()

    @JvmField
    var isLoading = false

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun loadedAds(): ArrayList<BaseLoadedAdsDto<*>> = loadedAds

    fun getLoadedAds(): ArrayList<BaseLoadedAdsDto<*>> = loadedAds

    fun isReady(): Boolean = loadedAds.any { it.isLoaded && it.loadedAd != null }

    /** Before a screen shows a MAX native ad: drops the entries that no longer hold an ad. */
    fun reset(screen: String) {
        loadedAds.removeAll { !it.isLoaded || it.loadedAd == null }
    }

    /** Loads one ad of the MAX unit of detail. */
    fun loadAds(context: Context, screen: String, detail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) {
        if (isLoading) {
            AppLogger.log("BaseNativeAds NativeMAX : loadAds is loading, s:", screen)
            return
        }
        val unit = detail.adUnitId(AdsName.AD_MAX.value).orEmpty().trim()
        if (unit.isBlank()) {
            listener?.onAdFailedToLoad(false)
            return
        }
        setLoading(true)
        val adLoader = MaxNativeAdLoader(unit, context)
        val holder = Ref.ObjectRef<BaseLoadedAdsDto<NativeMaxAdHolder>?>()
        val onLoaded = NativeMaxLoadedListener(holder, detail, adLoader, listener, System.currentTimeMillis(), this)
        adLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                setLoading(false)
                onLoaded(ad)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                setLoading(false)
                AppLogger.log("BaseNativeAds NativeMAX onAdLoadFailed s:", screen, ", ", error)
                listener?.onAdFailedToLoad(false)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                callback?.onAdClicked(false)
            }
        })
        adLoader.loadAd()
    }

    fun loadAd(context: Context, callback: AdsEventListener?, listener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String) =
        loadAds(context, screen, adsDetail, callback, listener)

    fun loadAd(context: Context, screen: String, detail: AdsDetail, callback: AdsEventListener?, listener: AdLoadListener?) =
        loadAds(context, screen, detail, callback, listener)

    /** The ad of the best held entry, or null (it stays held). */
    fun peekLoadedAd(): Any? = loadedAd

    /** The ad of the best held entry, or null. */
    val loadedAd: Any?
        get() = loadedAds.filter { it.isLoaded && it.loadedAd != null }.maxByOrNull { it.priority }?.loadedAd

    /**
     * Whether the banner bid floors have been requested already: the first preload requests them
     * and loads from their callback, later ones load at once.
     */
    @JvmField
    var ready = false

    val bidAdsLoaded: Boolean get() = ready

    val isFloorConfigReady: Boolean get() = ready

    fun setBidAdsRequested(requested: Boolean) {
        ready = requested
    }

    fun updateLoadingState(loading: Boolean) = setLoading(loading)

    private fun takeLoadedAd(): BaseLoadedAdsDto<*>? {
        val best = loadedAds.filter { it.isLoaded && it.loadedAd != null }.maxByOrNull { it.priority } ?: return null
        loadedAds.remove(best)
        return best
    }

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
            listener?.onAdFailedToLoad(false)
            return null
        }
        val id = when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> R.id.ctxNativeAdLayoutMini
            AdsLayoutType.CUSTOM_BOTTOM -> R.id.ctxNativeAdBgLayout
            AdsLayoutType.CUSTOM_MEDIUM -> R.id.ctxNativeAdMedium
            else -> R.id.ctxNativeAdLayout
        }
        val slot = container.findViewById<ViewGroup?>(id) ?: container
        slot.removeAllViews()
        val adView = MaxNativeAdView(context)
        (dto.loadedAd as? NativeMaxAdHolder)?.let { it.loader.render(adView, it.adData) }
        slot.addView(adView)
        listener?.onAdLoaded(false)
        return dto
    }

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
        // The layout goes into a MAX ad view, which the ad is rendered into, as in showNativeAd.
        container.addView(MaxNativeAdView(context).also { view -> view.addView(adLayout); (dto.loadedAd as? NativeMaxAdHolder)?.let { it.loader.render(view, it.adData) } })
        listener?.onAdLoaded(false)
        return dto
    }
}

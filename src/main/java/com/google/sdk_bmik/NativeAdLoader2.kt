/*
 * Chooses how to fill a native ad slot once banner config arrives. It takes the first enabled
 * native entry and branches on that entry's ad network. For Ad Manager, MAX and the fallback AdMob
 * path, it first peeks the matching controller's buffer and only reports onAdsLoaded when a usable
 * ad is already there. Otherwise it starts a load, which for MAX may first wait for floor config
 * through NativeFloorLoadCallback.
 */
package com.google.sdk_bmik

import android.content.Context
import ads2.AppContextProvider
import ads2.CoreController
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import listener.AdsLoadCallback

internal class NativeAdLoader2(
    private val loader: NativeAdsManager,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val callback: AdsLoadCallback?
) : Function1<BannerAdsDto?, Unit> {

    override fun invoke(bannerAdsDto: BannerAdsDto?) {
        // A null dto, a null detail list or no enabled native entry leaves details null.
        val details = bannerAdsDto?.adsDetails?.find { details ->
            details.adsType == AdsType.NATIVE_AD.value && details.enableAds == true
        }

        when (details?.adsNetwork) {
            AdsName.AD_MANAGER.value -> {
                val nativeAds = loader.adManagerController.peekLoadedAd()
                val ikmNativeAdView = nativeAds?.let {
                    IkmNativeAdView(it, AdsName.AD_MANAGER)
                }
                // Only the presence of a peeked ad is checked here, while the MAX and AdMob
                // branches also require a non-null adObject.
                if (ikmNativeAdView == null) {
                    loader.preloadNativeBannerAdManager(
                        context,
                        screen,
                        trackingScreen,
                        details,
                        callback
                    )
                } else {
                    callback?.onAdsLoaded()
                }
            }

            AdsName.AD_MAX.value -> {
                val nativeAds = loader.maxController.peekLoadedAd()
                val ikmNativeAdView = nativeAds?.let {
                    IkmNativeAdView(it, AdsName.AD_MAX)
                }
                if (ikmNativeAdView == null || ikmNativeAdView.adObject == null) {
                    val adsDetail = details!!
                    // ForwardingAdsListener2 wraps callback and NativeLoadListenerAdapter wraps
                    // that, so MAX load results reach the caller's callback.
                    val loadAdListener = ForwardingAdsListener2(callback)
                    val trackingInfo = NativeTrackingInfo(
                        trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MAX.value,
                        AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL
                    )
                    val eventListener = TrackingAdsEventListener(trackingInfo)
                    AppLogger.log("NativeAdsController_ preloadAd start")
                    val maxController = loader.maxController
                    // Prefers the context reported by AppContextProvider and falls back to the
                    // constructor's context when that returns null.
                    val actL = AppContextProvider.instance.currentContext() ?: context
                    val adLoadListener = NativeLoadListenerAdapter(loadAdListener)
                    // Both paths use actL, screen, adsDetail and the same two listeners. When
                    // floor config is not ready, the loading state is set to true before the
                    // bid-floor request.
                    if (maxController.isFloorConfigReady) {
                        maxController.loadAds(actL, screen, adsDetail, eventListener, adLoadListener)
                    } else {
                        // Fetch the floor config first; the callback then starts the load
                        maxController.updateLoadingState(true)
                        CoreController.getInstance().getDataRepository().getBannerBidAds(
                            NativeFloorLoadCallback(
                                maxController,
                                actL,
                                screen,
                                adsDetail,
                                eventListener,
                                adLoadListener
                            )
                        )
                    }
                } else {
                    callback?.onAdsLoaded()
                }
            }

            else -> {
                val nativeAds = loader.adMobController.peekLoadedAd()
                val ikmNativeAdView = nativeAds?.let {
                    IkmNativeAdView(it, AdsName.AD_MOB)
                }
                // With no enabled native entry, or with a buffered AdMob ad whose adObject is set,
                // the callback is told the ad loaded and no request is made. Otherwise the preload
                // result reaches callback through ForwardingAdsCallback.
                if (details == null || ikmNativeAdView?.adObject != null) {
                    callback?.onAdsLoaded()
                    return
                }
                val forwardingAdsCallback = ForwardingAdsCallback(callback)
                loader.preloadNativeBanner(
                    context,
                    screen,
                    trackingScreen,
                    details,
                    forwardingAdsCallback
                )
            }
        }
    }
}

/*
 * Preloads a native ad once the banner configuration arrives as an untyped value cast to
 * BannerAdsDto. It takes the first enabled native-ad detail and routes by that detail's network:
 * AD_MANAGER, AD_MAX, or the AdMob path for anything else. In each branch, an ad already held by
 * the matching controller is wrapped in an IkmNativeAdView and stored in a Ref. A preload starts
 * only when no usable ad is held, with a listener that gets that Ref and the controller.
 */
package com.google.sdk_bmik

import android.content.Context
import listener.AdsCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import sdkcore.AdsSdkCore
import ads2.AppContextProvider

class BannerDtoCallback(
    private val controller: NativeAdsManager,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    listener: AdsCallback?,
) : Function1<Any?, Unit> {
    var listener: AdsCallback? = listener

    override fun invoke(value: Any?) {
        val dto = value as BannerAdsDto?
        // First enabled native ad config decides which network preloads.
        val selectedAds = dto?.adsDetails?.firstOrNull { detail ->
            detail.adsType == AdsType.NATIVE_AD.value && detail.enableAds
        }
        if (selectedAds?.adsNetwork == AdsName.AD_MANAGER.value) {
            val bannerView = Ref.ObjectRef<Any?>()
            // An ad the Ad Manager controller already holds is reused, so the preload below runs
            // only when that controller has none.
            val loadedByManager = controller.adManagerController.loadedAd
            var ikmNativeAdView: IkmNativeAdView? = null
            if (loadedByManager != null) {
                ikmNativeAdView = IkmNativeAdView(loadedByManager, AdsName.AD_MANAGER)
            }
            bannerView.element = ikmNativeAdView
            if (ikmNativeAdView == null) {
                controller.preloadNativeBannerAdManager(
                    context,
                    screen,
                    trackingScreen,
                    selectedAds,
                    NativeAdLoadListener4(
                            bannerView,
                            controller,
                        null,
                    ),
                )
            }
        } else if (selectedAds?.adsNetwork == AdsName.AD_MAX.value) {
            val bannerView = Ref.ObjectRef<IkmNativeAdView?>()
            val loadedByMax = controller.maxController.loadedAd
            var ikmNativeAdView: IkmNativeAdView? = null
            if (loadedByMax != null) {
                ikmNativeAdView = IkmNativeAdView(loadedByMax, AdsName.AD_MAX)
            }
            bannerView.element = ikmNativeAdView
            if (ikmNativeAdView == null) {
                // NativeMaxLoadListener is wrapped by MaxPreloadCallback on both the direct load
                // and the bid-ads path, so either path reports to the same Ref and controller.
                val loadListener = NativeMaxLoadListener(
                        bannerView,
                        controller,
                    null,
                )
                val adsDetail = selectedAds!!
                val trackingCallback = AdTrackingCallback(
                    AdTrackingInfo(
                        trackingScreen,
                        ActionAdsName.NATIVE,
                        AdsName.AD_MAX.value,
                        AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL,
                    ),
                )
                AppLogger.log("NativeAdsController_ preloadAdMax start")
                val maxController = controller.maxController
                // Uses the application context when one is available, and otherwise the context
                // given to this callback.
                val activity = AppContextProvider.getAppContext() ?: context
                val preloadCallback = MaxPreloadCallback(loadListener)
                // If bid ads are already loaded, the MAX ad loads at once. Otherwise the request
                // flag is set and the same arguments go into MaxBidAdsCallback, which receives the
                // repository's banner bid ads response.
                if (maxController.bidAdsLoaded) {
                    maxController.loadAd(activity, screen, adsDetail, trackingCallback, preloadCallback)
                } else {
                    maxController.setBidAdsRequested(true)
                    AdsSdkCore.getRepository().getBannerBidAds(
                        MaxBidAdsCallback(maxController, activity, screen, adsDetail, trackingCallback, preloadCallback),
                    )
                }
            }
        } else {
            val bannerView = Ref.ObjectRef<IkmNativeAdView?>()
            val loadedByAdMob = controller.adMobController.loadedAd
            var ikmNativeAdView: IkmNativeAdView? = null
            if (loadedByAdMob != null) {
                ikmNativeAdView = IkmNativeAdView(loadedByAdMob, AdsName.AD_MOB)
            }
            bannerView.element = ikmNativeAdView
            // The preload needs a non-null selectedAds. A wrapper whose adObject is null counts as
            // having no ad, so a new one is requested.
            if (selectedAds != null && (ikmNativeAdView == null || ikmNativeAdView.adObject == null)) {
                controller.preloadNativeBanner(
                    context,
                    screen,
                    trackingScreen,
                    selectedAds,
                    NativeAdLoadListener2(
                            bannerView,
                            controller,
                        null,
                    ),
                )
            }
        }
    }
}

/*
 * Loads native ads from the AD_MANAGER mediation unit when invoked with a mediation config. It
 * skips work while the host is already loading or already has an ad ready, stores the config's
 * native detail in the shared mediationRef, and gives up when that detail has no non-blank
 * AD_MANAGER unit id. Otherwise it marks the host as loading and builds an AdLoader whose native
 * ads go through a one-shot MediationAdLoadedHandler and whose load events go to
 * MediationAdListener. It then starts the load on the host's scope in Dispatchers.IO.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog
import kotlin.jvm.internal.Ref

class NativeGamMediationLoader(
    private val nativeAdsHost: AdsHelper,
    private val mediationRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val loadCallback: AdsEventListener
) : Function1<SdkMediationDto?, Unit> {
    /**
     * Always null here, so the handler and the ad listener are built without a fallback.
     */
    private val fallbackCallback: AdLoadListener? = null

    override fun invoke(dto: SdkMediationDto?) {
        loadMediationAds(dto)
    }

    fun loadMediationAds(dto: SdkMediationDto?) {
        // These guards avoid a second concurrent load and avoid replacing an ad that is already
        // ready.
        if (nativeAdsHost.isLoading) {
            AppLogger.log("BaseNativeAds NativeGam : loadMediationAds is loading")
            return
        }
        if (nativeAdsHost.isReady) {
            AppLogger.log("BaseNativeAds NativeGam : loadMediationAds is ready")
            return
        }
        // The shared reference is overwritten before the id checks, so it changes even when the
        // call returns early.
        mediationRef.element = dto?.`native`
        // The second test also rejects ids that are empty or only whitespace.
        if (mediationRef.element?.adUnitId(AdsName.AD_MANAGER.value) == null
            || mediationRef.element?.adUnitId(AdsName.AD_MANAGER.value).isNullOrBlank()
        ) {
            AppLogger.log("BaseNativeAds NativeGam : loadMediationAds null")
            return
        }
        // Set before the loader is built, so a call arriving during the load stops at the first
        // guard.
        nativeAdsHost.isLoading = true
        val nativeAdRef = Ref.ObjectRef<Any?>()
        // Held in a reference so invokeLoadedCallback can drop the handler after the first ad.
        val callbackLoaded = Ref.ObjectRef<((NativeAd) -> Unit)?>()
        callbackLoaded.element = MediationAdLoadedHandler(
            nativeAdRef,
            nativeAdsHost,
            mediationRef,
            fallbackCallback
        )
        val builder = AdLoader
            .Builder(
                this@NativeGamMediationLoader.context,
                mediationRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
            )
            .forNativeAd { unifiedNativeAd -> invokeLoadedCallback(callbackLoaded, unifiedNativeAd) }
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val nativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(nativeAdOptions)
        val startTime = System.currentTimeMillis()
        val loader = builder
            .withAdListener(
                MediationAdListener(nativeAdsHost, startTime, mediationRef, fallbackCallback, loadCallback)
            )
            .build()
        // A missing detail or number gives 0, which takes the single-ad branch just as 1 does; a
        // number of 3 calls loadAds with 3.
        val number: Int = mediationRef.element?.number ?: 0
        // A number above 1 requests several ads with one loader
        if (number > 1) {
            DebugLog.logWithNumber("BaseNativeAds NativeGam : loadMediationAds start load number:", number)
            val scope = nativeAdsHost.scope
            scope.launch(Dispatchers.IO) { loader.loadAds(AdManagerAdRequest.Builder().build(), number) }
        } else {
            AppLogger.log("BaseNativeAds NativeGam : loadMediationAds start load number:1")
            val scope2 = nativeAdsHost.scope
            scope2.launch(Dispatchers.IO) { loader.loadAd(AdManagerAdRequest.Builder().build()) }
        }
    }

    companion object {
        /**
         * Hands the ad to the stored handler and then clears it, so later ads from the same loader
         * are destroyed unused.
         */
        fun invokeLoadedCallback(
            callbackLoaded: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            unifiedNativeAd: NativeAd
        ) {
            val cb = callbackLoaded.element
            if (cb == null) {
                unifiedNativeAd.destroy()
                return
            }
            cb.invoke(unifiedNativeAd)
            callbackLoaded.element = null
        }
    }
}

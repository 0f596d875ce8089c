/*
 * Starts an AdMob native-ad load from a mediation config and skips the request when the renderer
 * is already loading or already holds a ready ad. It keeps the config's native entry in the shared
 * ref, marks the renderer as loading, and builds an AdLoader. Delivered ads go through
 * onNativeAdLoaded to a MediationNativeAdListener, and load events go to a
 * NativeMediationAdListener given the start time. The request runs on the renderer's coroutine
 * scope on the default dispatcher and asks for several ads when the config's count is above one.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog

internal class NativeAdmobLoader(private val baseNativeAds: NativeAdRenderer2, private val callbackLoaded: Ref.ObjectRef<Any?>, private val context: Context, private val listenerAds: AdsEventListener) : Function1<SdkMediationDto?, Unit> {
    private val listener: AdLoadListener? = null

    /**
     * A null dto, or a native entry without a non-blank AdMob unit id, sets the shared ref to that
     * entry or to null and then only logs.
     */
    fun loadMediationAds(dto: SdkMediationDto?) {
        if (this.baseNativeAds.isLoading()) {
            AppLogger.log("BaseNativeAds NativeAdmob : loadMediationAds is loading")
            return
        }
        if (NativeAdRenderer2.isReady(this.baseNativeAds)) {
            AppLogger.log("BaseNativeAds NativeAdmob : loadMediationAds is ready")
            return
        }
        // The ref is overwritten before validation, so the listeners built below read this same
        // entry.
        this.callbackLoaded.element = dto?.native
        if ((this.callbackLoaded.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value) != null && !(this.callbackLoaded.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value).isNullOrBlank()) {
            // Set before the loader is built, so later calls stop at the isLoading check while
            // this flag stays set.
            this.baseNativeAds.setLoading(true)
            // nativeAdRef goes to the listener. onNativeLoaded holds the callback that
            // onNativeAdLoaded runs once and then clears.
            val nativeAdRef = Ref.ObjectRef<Any?>()
            val onNativeLoaded = Ref.ObjectRef<Any?>()
            onNativeLoaded.element = MediationNativeAdListener(nativeAdRef, baseNativeAds, callbackLoaded, this.listener)
            // Surrounding whitespace is stripped from the id before it reaches AdLoader.Builder.
            var unitID = (this.callbackLoaded.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value)
            if (unitID != null) {
                unitID = unitID.trim().toString()
            }
            // Video starts muted, and the ad listener is given the current time when the loader is
            // built.
            val adLoader = AdLoader.Builder(this.context, unitID ?: "").forNativeAd { nativeAd -> onNativeAdLoaded(onNativeLoaded, nativeAd) }.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(NativeMediationAdListener(this.baseNativeAds, System.currentTimeMillis(), this.callbackLoaded, this.listener, this.listenerAds)).build()
            // Example: number 3 requests three ads through loadAds, while null, 0 or 1 fall back
            // to a single loadAd.
            val number = (this.callbackLoaded.element as SdkMediationDetail?)?.number ?: 0
            if (number > 1) {
                DebugLog.logWithNumber("BaseNativeAds NativeAdmob : loadMediationAds start load number:", number)
                this.baseNativeAds.coroutineScope().launch(Dispatchers.Default) {
                    adLoader.loadAds(AdRequest.Builder().build(), number)
                }
            } else {
                AppLogger.log("BaseNativeAds NativeAdmob : loadMediationAds start load number:1")
                this.baseNativeAds.coroutineScope().launch(Dispatchers.Default) {
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        } else {
            AppLogger.log("BaseNativeAds NativeAdmob : loadMediationAds null")
        }
    }

    override fun invoke(invoke: SdkMediationDto?) {
        loadMediationAds(invoke)
    }

    companion object {
        /**
         * Invokes the stored callback once with the loaded ad, then clears it so a later delivery
         * through the same ref is destroyed unused.
         */
        @Suppress("UNCHECKED_CAST")
        fun onNativeAdLoaded(callbackLoaded: Ref.ObjectRef<Any?>, unifiedNativeAd: NativeAd) {
            val cb = callbackLoaded.element as ((NativeAd) -> Any?)?
            if (cb == null) {
                unifiedNativeAd.destroy()
                return
            }
            cb.invoke(unifiedNativeAd)
            callbackLoaded.element = null
        }
    }
}

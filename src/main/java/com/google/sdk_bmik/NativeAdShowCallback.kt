/*
 * Bridges a native ad load started for a placement to the show flow. A failed load falls through
 * to the backup ads path in NativeAdsManager with every show argument passed on unchanged. A
 * successful load logs and runs the one-shot ready action kept in readyCallbackHolder.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback
import logging.DebugLog

class NativeAdShowCallback(
    private val controller: NativeAdsManager,
    private val context: Context,
    private val nativeConfig: NativeAdConfig,
    private val placement: String,
    private val callback: AdsLoadCallback?,
    private val adOptions: NativeShowListener,
    private val container: ViewGroup,
    private val layoutId: String,
    private val layoutType: AdsLayoutType,
    private val adData: ForwardingLoadCallback,
    private val onAdReady: ((Any) -> Unit)?,
    private val readyCallbackHolder: Ref.ObjectRef<Any?>
) : AdLoadListener {
    override fun onAdFailedToLoad(isFallback: Boolean) {
        val context = context
        val nativeConfig = nativeConfig
        // Receives the same container, layout and callbacks that this show request was built with.
        NativeAdsManager.showBackupAdsStatic(
            this.controller, context, nativeConfig, this.placement,
            this.callback, this.adOptions, this.container, this.layoutId, this.layoutType, this.adData, this.onAdReady
        )
        DebugLog.log(
            "NativeAdsController_ showNativeAds s:",
            this.placement,
            ",AD_MOB load and show ad: fail"
        )
    }

    override fun onAdLoaded(isFallback: Boolean) {
        val logTag = "NativeAdsController_ showNativeAds s:"
        val str: String
        val str2 = this.placement
        str = ",AD_MOB load and show ad: loaded"
        DebugLog.log(logTag, str2, str)
        (readyCallbackHolder.element as Function0<Unit>?)?.invoke()
        readyCallbackHolder.element = null
    }
}

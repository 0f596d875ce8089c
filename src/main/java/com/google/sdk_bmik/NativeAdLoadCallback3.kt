/*
 * Listens to a native ad load and chooses what happens next. On failure it hands all of its
 * captured state to NativeAdsManager.showBackupAdsStatic to try the backup path, then logs. On
 * success it logs and runs the ready action stored in readyCallbackRef once, clearing the
 * reference so a second success does nothing.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import listener.AdsLoadCallback
import logging.DebugLog
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback3(
    private val controller: NativeAdsManager,
    private val context: Context,
    private val nativeAdsHelper: NativeAdsHelper,
    private val placement: String,
    private val loadedCallbackRef: AdsLoadCallback,
    private val adsRequest: AdsRequest,
    private val container: ViewGroup,
    private val adsTag: String,
    private val layoutType: AdsLayoutType?,
    private val retryRequest: ForwardingLoadCallback,
    private val showCallback: (Any?) -> Unit,
    private val readyCallbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(flag: Boolean) {
        // The flag argument is ignored in both callbacks.
        NativeAdsManager.showBackupAdsStatic(
            controller, context, nativeAdsHelper, placement, loadedCallbackRef,
            adsRequest, container, adsTag, layoutType, retryRequest, showCallback
        )
        DebugLog.logParts("NativeAdsController_ showNativeAds s:", placement, ",AD_MANAGER load and show ad: fail")
    }

    override fun onAdLoaded(flag: Boolean) {
        DebugLog.logParts("NativeAdsController_ showNativeAds s:", placement, ",AD_MANAGER load and show ad: loaded")
        readyCallbackRef.element?.invoke()
        readyCallbackRef.element = null
    }
}

/*
 * Reacts to the result of a native ad load for one placement. On failure it passes all of its
 * stored display parameters to NativeAdsManager's static backup-ads path. On success it runs the
 * pending task held in the shared reference once, then clears that reference.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import listener.AdsLoadFailListener
import logging.DebugLog

class NativeAdsShowCallback(
    private val controller: NativeAdsManager,
    private val context: Context,
    private val loaderParams: AdsLoaderParams,
    private val placement: String,
    private val adsHolder: AdsLoadFailListener,
    private val viewHolder: BackupAdsParams,
    private val adContainer: ViewGroup,
    private val layoutKey: String,
    private val layoutType: AdsLayoutType?,
    private val showParams: ForwardingLoadCallback,
    private val loadedCallback: (BaseLoadedAdsDto<*>) -> Unit,
    private val reloadTaskRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(isLoaded: Boolean) {
        val type = placement
        // The isLoaded flag is ignored, so every failure callback starts backup display.
        NativeAdsManager.showBackupAdsStatic(
            controller, context, loaderParams, type, adsHolder, viewHolder,
            adContainer, layoutKey, layoutType, showParams, loadedCallback
        )
        DebugLog.log("NativeAdsController_ showNativeAds s:", placement, ",AD_MAX load and show ad: fail")
    }

    override fun onAdLoaded(isLoaded: Boolean) {
        reloadTaskRef.element?.invoke()
        // Clearing the slot after the call keeps a second loaded callback from rerunning the same
        // task. The Ref is shared, so whoever stored the task also sees null afterwards.
        reloadTaskRef.element = null
        DebugLog.log("NativeAdsController_ showNativeAds s:", placement, ",AD_MAX load and show ad: loaded")
    }
}

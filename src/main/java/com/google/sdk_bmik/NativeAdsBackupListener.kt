/*
 * Handles the result of a native ad load. On success, it runs a pending callback once. On failure,
 * it picks a backup loader from the network set in the "other native ads" config. The AdMob and Ad
 * Manager branches each hand the same view, slot and listener state to that network's controller.
 * Any other network reports the load as failed through `AdsLoadFailListener`.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import ads2.CoreController
import listener.AdsLoadFailListener
import logging.DebugLog
import kotlin.jvm.internal.Ref

class NativeAdsBackupListener(
    private val loaderFactory: NativeAdsController,
    private val context: Context,
    private val callback: NativeAdsCallback,
    private val tag: String,
    private val loadCallback: AdsLoadFailListener,
    private val adSlot: NativeAdsContainer,
    private val parentView: ViewGroup,
    private val adPlacement: String,
    private val widgetLayout: IkmWidgetAdLayout,
    private val viewHolder: NativeAdsViewHolder,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onLoaded: (AdsDetail) -> Unit,
    private val pendingCallback: Ref.ObjectRef<(() -> Unit)?>,
) : AdLoadListener {
    override fun onAdLoaded(isSuccess: Boolean) {
        DebugLog.log("NativeAdsController_ showNativeAds s:", tag, ",AD_MAX load and show ad: loaded")
        // The callback is cleared after it runs, so a later load on the same ref does not run it
        // again.
        pendingCallback.element?.invoke()
        pendingCallback.element = null
    }

    /**
     * The `isSuccess` argument is not used. The choice depends only on the configured
     * `adsNetwork`.
     */
    override fun onAdFailedToLoad(isSuccess: Boolean) {
        val controller = loaderFactory
        val ctx = context
        val callback = callback
        // The config is read at failure time, so a config change before the failure changes which
        // backup network is used.
        val configuredNetwork = CoreController.repository.getConfigRepository().otherNativeAds
        when {
            configuredNetwork.adsNetwork == AdsName.AD_MOB.value -> {
                // The AdMob backup gets a `NativeBackupAdCallback` that also receives `onLoaded`.
                controller.adMobController.loadBackupAd(
                    ctx, callback, NativeBackupAdCallback(
                        ctx,
                        parentView,
                        callback,
                        adSlot,
                        viewHolder,
                        loadCallback,
                        adsDetail,
                        layoutType,
                        controller,
                        widgetLayout,
                        tag,
                        adPlacement,
                        onLoaded
                    )
                )
            }

            configuredNetwork.adsNetwork == AdsName.AD_MANAGER.value -> {
                // The Ad Manager backup loader is not given `onLoaded` or `layoutType`.
                controller.adManagerController.loadBackupAd(
                    ctx, callback, AdManagerNativeLoader(
                        tag,
                        loadCallback,
                        controller,
                        adSlot,
                        ctx,
                        parentView,
                        adPlacement,
                        widgetLayout,
                        adsDetail,
                        callback,
                        viewHolder
                    )
                )
            }

            else -> {
                // An empty or unknown network name ends here. No backup load is tried, and the
                // fail listener is called.
                AppLogger.log("NativeAdsController_ loadBackup1, no ad to show")
                loadCallback.onAdsLoadFail()
            }
        }
    }
}

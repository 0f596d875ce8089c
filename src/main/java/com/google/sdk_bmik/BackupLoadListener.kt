/*
 * Handles the outcome of a native ad load. On failure it falls back to the network named by the
 * configured backup native ads, building that network's callback and loading through the matching
 * controller. On success it runs a stored reload action once. Most constructor values are only
 * passed on to the backup callbacks.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import listener.AdsLoadFailListener
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import ads2.CoreController
import kotlin.jvm.internal.Ref

internal class BackupLoadListener(
    private val controller: NativeAdsManager,
    private val context: Context,
    private val loadCallback: NativeAdsCallback,
    private val screen: String,
    private val failCallback: AdsLoadFailListener,
    private val listener: NativeAdsContainer,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val widgetLayout: IkmWidgetAdLayout,
    private val viewCallback: AdsCallbackHolder,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onShowAd: (Any?) -> Unit,
    private val reloadRunner: Ref.ObjectRef<(() -> Unit)?>,
) : AdLoadListener {
    /**
     * The z flag is ignored. The choice rests only on otherAds.adsNetwork compared with the
     * AdsName values, so an unmatched network reports failure without loading anything.
     */
    override fun onAdFailedToLoad(z: Boolean) {
        val otherAds = CoreController.dataSource().otherNativeAds
        when (otherAds.adsNetwork) {
            // Only this branch passes layoutType and onShowAd on.
            AdsName.AD_MOB.value -> {
                val adMobCallback = NativeBackupAdCallback(context, container, loadCallback, listener, viewCallback, failCallback, adsDetail, layoutType, controller, widgetLayout, screen, trackingScreen, onShowAd)
                controller.adMobController.loadBackupAd(context, loadCallback, adMobCallback)
            }
            AdsName.AD_MANAGER.value -> {
                val loadListener = AdManagerNativeLoader(screen, failCallback, controller, listener, context, container, trackingScreen, widgetLayout, adsDetail, loadCallback, viewCallback)
                controller.adManagerController.loadBackupAd(context, loadCallback, loadListener)
            }
            else -> {
                Logger2.log("NativeAdsController_ loadBackup1, no ad to show")
                failCallback.onAdsLoadFail()
            }
        }
    }

    /**
     * Runs the pending reload action at most once. Clearing the holder afterwards makes a second
     * load callback do nothing unless a new action is stored.
     */
    override fun onAdLoaded(z: Boolean) {
        reloadRunner.element?.invoke()
        reloadRunner.element = null
    }
}

package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import listener.AdsLoadCallback

/**
 * Load result of the GAM backup of a custom-layout native show (the GAM twin of
 * [NativeBackupAdCallback]): a loaded backup is shown in the layout with the tracker relabelled to
 * GAM, a failed one is reported to the caller.
 */
class AdManagerNativeLoader(
    private val screen: String,
    private val callback: AdsLoadCallback,
    private val manager: NativeAdsManager,
    private val tracker: AbstractAdsListener,
    private val context: Context,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsDetail: AdsDetail,
    private val eventListener: AdsEventListener,
    private val loadListener: AdLoadListener
) : AdLoadListener {
    override fun onAdFailedToLoad(isFromBackup: Boolean) {
        AppLogger.log("NativeAdsController_ loadBackup1 s:$screen, no ad to show")
        callback.onAdsLoadFail()
    }

    override fun onAdLoaded(isFromBackup: Boolean) {
        AppLogger.log("NativeAdsController_ loadBackup1 s:$screen, loaded")
        tracker.adsName = AdsName.AD_MANAGER.value
        tracker.scriptName = AdsScriptName.NATIVE_ADMANAGER_NORMAL
        NativeAdsManager.adManagerFrom(manager).showCustomLayoutAd(
            context, container, screen, trackingScreen, adLayout, adsDetail, eventListener, loadListener
        )
    }
}

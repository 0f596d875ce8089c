package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import listener.AdsLoadCallback

/**
 * Load result of the backup native ad of a standard native show ([NativeAdsManager.loadBackupAds]).
 * A loaded backup is shown through the network's normal show, with the tracker relabelled to that
 * network; a failed one is reported to the caller. [adManager] picks GAM instead of AdMob.
 */
open class AdMobBackupLoader(
    private val context: Context,
    private val viewContain: ViewGroup,
    private val listener2: AdsEventWrapper,
    private val listener: NativeShowListener,
    private val listener3: ForwardingLoadCallback,
    private val callback: AdsLoadCallback,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val manager: NativeAdsManager,
    private val screen: String,
    private val trackingScreen: String,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit,
    private val adManager: Boolean = false
) : AdLoadListener {
    override fun onAdFailedToLoad(isFromBackup: Boolean) {
        AppLogger.log("NativeAdsController_ loadBackup s:$screen, no ad to show")
        callback.onAdsLoadFail()
    }

    override fun onAdLoaded(isFromBackup: Boolean) {
        AppLogger.log("NativeAdsController_ loadBackup s:$screen, loaded")
        if (adManager) {
            listener.adsName = AdsName.AD_MANAGER.value
            listener.scriptName = AdsScriptName.NATIVE_ADMANAGER_NORMAL
            manager.showNativeGam(context, viewContain, screen, trackingScreen, false, layoutType, listener2, listener3, adsDetail, onShowAd)
        } else {
            listener.adsName = AdsName.AD_MOB.value
            listener.scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL
            manager.showNativeAdmob(context, viewContain, screen, trackingScreen, false, layoutType, listener2, listener3, adsDetail, onShowAd)
        }
    }
}

/** The GAM backup of a standard native show. */
class AdManagerBackupLoader(
    context: Context, viewContain: ViewGroup, listener2: AdsEventWrapper, listener: NativeShowListener,
    listener3: ForwardingLoadCallback, callback: AdsLoadCallback, adsDetail: AdsDetail, layoutType: AdsLayoutType,
    manager: NativeAdsManager, screen: String, trackingScreen: String, onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
) : AdMobBackupLoader(
    context, viewContain, listener2, listener, listener3, callback, adsDetail, layoutType,
    manager, screen, trackingScreen, onShowAd, true
)

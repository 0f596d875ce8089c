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
 * Load result of the backup ad of a custom native banner ([NativeAdsManager.loadBackupBanner]).
 * A loaded backup is shown through the network's custom native show, with the tracker relabelled
 * to that network; a failed one is reported to the caller. [adManager] picks GAM instead of
 * AdMob (the GAM backup itself is [NativeAdsLoadCallback2]).
 */
open class AdMobBannerBackupLoader(
    private val context: Context,
    private val viewContain: ViewGroup,
    private val listener3: ClickTrackingAdListener,
    private val listener2: AdsActionEventWrapper,
    private val listener: ViewHidingAdListener,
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
        AppLogger.log("NativeAdsController_ loadBackup1 s:$screen, no ad to show")
        callback.onAdsLoadFail()
    }

    override fun onAdLoaded(isFromBackup: Boolean) {
        AppLogger.log("NativeAdsController_ loadBackup1 s:$screen, loaded")
        if (adManager) {
            listener2.adsName = AdsName.AD_MANAGER.value
            listener2.scriptName = AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL
            manager.showCustomNativeGam(context, viewContain, screen, trackingScreen, false, layoutType, listener3, listener, adsDetail, onShowAd)
        } else {
            listener2.adsName = AdsName.AD_MOB.value
            listener2.scriptName = AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
            manager.showCustomNativeAdMob(context, viewContain, screen, trackingScreen, false, layoutType, listener3, listener, adsDetail, onShowAd)
        }
    }
}

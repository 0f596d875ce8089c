/*
 * Captures the arguments of an AdMob custom native banner show so it can run later as a
 * no-argument function. Invoking it hands them, unchanged and in order, to the manager.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * The AdMob custom native banner show, held until the AdMob ad has loaded
 * ([NativeAdsManager.showCustomNativeAdMob]).
 */
class NativeAdsLoadHolderAdMob(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val viewContain: ViewGroup,
    private val screen: String,
    private val trackingScreen: String,
    private val isReload: Boolean,
    private val layoutType: AdsLayoutType,
    private val listener3: ClickTrackingAdListener,
    private val listener: ViewHidingAdListener,
    private val adsDetail: AdsDetail,
    private val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Values such as isReload and layoutType are fixed when this holder is built, so the show
        // uses them as they were then.
        manager.showCustomNativeAdMob(context, viewContain, screen, trackingScreen, isReload, layoutType, listener3, listener, adsDetail, onShowAd)
    }
}

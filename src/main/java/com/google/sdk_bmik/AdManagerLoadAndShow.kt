/*
 * Packs one GAM native show into a no-argument function. The constructor captures every argument,
 * and each invoke passes them unchanged to showNativeGam, so whoever holds the function can start
 * the show later.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * The GAM standard native show, held until the GAM ad has loaded ([NativeAdsManager.showNativeGam]).
 */
class AdManagerLoadAndShow(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val viewContain: ViewGroup,
    private val screen: String,
    private val trackingScreen: String,
    private val isReload: Boolean,
    private val layoutType: AdsLayoutType,
    private val listener2: AdsEventWrapper,
    private val listener3: ForwardingLoadCallback,
    private val adsDetail: AdsDetail,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Calling invoke again repeats the show with the same container, flags and listeners.
        manager.showNativeGam(context, viewContain, screen, trackingScreen, isReload, layoutType, listener2, listener3, adsDetail, onShowAd)
    }
}

/*
 * Captures the arguments of a MAX native show into the caller's own ad layout so the show can run
 * later as a no-argument function. Invoking it hands them to the manager, which renders into
 * adLayout.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

/**
 * The MAX show in a custom layout, held until the MAX ad has loaded
 * ([NativeAdsManager.showNativeMaxCustom]).
 */
class NativeAdsLayoutMaxAction(
    private val manager: NativeAdsManager,
    private val context: Context,
    private val viewContain: ViewGroup,
    private val screen: String,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val listener3: AdsEventListener,
    private val listener: AdLoadListener,
    private val adsDetail: AdsDetail,
    @Suppress("UNUSED_PARAMETER") layoutType: AdsLayoutType,
    private val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The optional onShowAd is passed through as-is, so a null one stays null for the manager.
        // Each invocation starts another show.
        manager.showNativeMaxCustom(context, viewContain, screen, trackingScreen, adLayout, listener3, listener, adsDetail, onShowAd)
    }
}

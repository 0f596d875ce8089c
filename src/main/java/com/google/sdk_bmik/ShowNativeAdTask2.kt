/*
 * Defers a native-ad show until it is invoked, then passes its stored context, container, unit id,
 * screen, layout and callbacks to showNativeMaxCustom. The ad view is wrapped in a new
 * SetAdViewDtoFunction on each invocation.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView

internal class ShowNativeAdTask2(
    private val nativeLoader: NativeAdsManager,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val screenName: String,
    private val adLayout: IkmWidgetAdLayout,
    private val layoutCallback: NativeLayoutCallback,
    private val adsCallback: NativeAdsCustomListener,
    private val adsDetail: AdsDetail,
    layoutType: AdsLayoutType?,
    private val adView: IkmWidgetAdView?,
) : Function0<Unit> {

    /**
     * The layoutType argument is not stored, so it does not reach this call.
     */
    override fun invoke() {
        nativeLoader.showNativeMaxCustom(
            context,
            container,
            adUnitId,
            screenName,
            adLayout,
            layoutCallback,
            adsCallback,
            adsDetail,
            SetAdViewDtoFunction(adView),
        )
    }
}

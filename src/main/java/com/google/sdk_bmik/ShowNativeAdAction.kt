/*
 * Defers a MAX custom native show: when invoked it calls showNativeMaxCustom with the captured
 * context, container, placement, layout and listeners, wrapping adView in a WidgetAdViewCallback.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class ShowNativeAdAction(
    private val controller: NativeAdsManager, private val context: Context, private val container: ViewGroup, private val placement: String, private val layoutId: String, private val adLayout: IkmWidgetAdLayout, private val showOptions: ForwardingAdsListener, private val loadCallback: ViewHidingAdListener2, private val adDetail: AdsDetail, layoutType: AdsLayoutType, private val adView: IkmWidgetAdView
) : Function0<Unit> {
    override fun invoke() {
        // Nothing runs at construction; the show happens each time invoke is called.
        this.controller.showNativeMaxCustom(this.context, this.container, this.placement, this.layoutId, this.adLayout, this.showOptions, this.loadCallback, this.adDetail, WidgetAdViewCallback(this.adView))
    }
}

/*
 * Holds a custom native ad display until it is invoked. The constructor keeps the arguments, and
 * invoke passes them unchanged to NativeAdsController.showNativeGamCustom.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

internal class LoadAdsInvoker(
    private val adController: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val placement: String,
    private val layout: IkmWidgetAdLayout,
    private val adsCallback: NativeAdsCallback,
    private val adsViewHolder: NativeAdsViewHolder,
    private val detail: AdsDetail,
    layoutType: AdsLayoutType,
    private val callback: Function1<*, *>
) : Function0<Unit> {
    override fun invoke() {
        // The untyped callback is cast unchecked to a function of BaseLoadedAdsDto?. Because
        // generics are erased, a callback that takes another type does not fail here; it fails
        // only later, when it is called with an argument it cannot accept.
        adController.showNativeGamCustom(
            context,
            container,
            adUnitId,
            placement,
            layout,
            adsCallback,
            adsViewHolder,
            detail,
            callback as (BaseLoadedAdsDto<*>?) -> Unit
        )
    }
}

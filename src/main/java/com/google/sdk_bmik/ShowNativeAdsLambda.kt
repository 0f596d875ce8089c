/*
 * Defers showing a custom native ad until the lambda is invoked.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

class ShowNativeAdsLambda(
    val controller: NativeAdsController,
    val context: Context,
    val container: ViewGroup,
    val adTag: String,
    val placement: String,
    val layout: IkmWidgetAdLayout,
    val listenerA: AdsEventTracker,
    val listenerB: AdsCallbackHolder,
    val detail: AdsDetail,
    type: AdsLayoutType,
    val callback: Function1<*, *>
) : () -> Unit {

    override fun invoke() {
        // The two listener casts throw if either object lacks the target interface. The callback
        // cast is unchecked, so a callback with the wrong type fails only when it is called.
        controller.showNativeAdmobCustom(
            context,
            container,
            adTag,
            placement,
            layout,
            listenerA as AdsEventListener,
            listenerB as AdLoadListener,
            detail,
            callback as Function1<Any?, Unit>,
        )
    }

}

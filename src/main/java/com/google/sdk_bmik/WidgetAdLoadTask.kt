/*
 * Defers a custom native AdMob widget show. When invoked, it passes the captured context,
 * container, ad unit id, name, widget layout, callback holder, layout holder and detail to the
 * manager's showNativeAdmobCustom. It also passes along the callback, which receives a loaded
 * record or null. As a no-argument function object, it can be stored or posted and run later
 * without supplying those arguments again.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

class WidgetAdLoadTask(
    private val adsLoader: NativeAdsManager,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val adName: String,
    private val widgetLayout: IkmWidgetAdLayout,
    private val widgetParams: AdsNativeCallback,
    private val layoutHolder: WidgetLayoutHolder,
    private val adsDetail: AdsDetail,
    layoutType: AdsLayoutType,
    private val callback: (BaseLoadedAdsDto<*>?) -> Unit
) : () -> Unit {

    override fun invoke() {
        adsLoader.showNativeAdmobCustom(
            context,
            container,
            adUnitId,
            adName,
            widgetLayout,
            widgetParams,
            layoutHolder,
            adsDetail,
            callback
        )
    }
}

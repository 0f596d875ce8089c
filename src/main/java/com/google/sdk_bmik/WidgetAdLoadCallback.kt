/*
 * Passes each loaded ad result, null included, straight to setCcAdView on the widget view.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

internal class WidgetAdLoadCallback(
    private val widgetView: IkmWidgetAdView
) : (BaseLoadedAdsDto<*>?) -> Unit {
    override fun invoke(baseLoadedAdsDto: BaseLoadedAdsDto<*>?) {
        widgetView.setCcAdView(baseLoadedAdsDto)
    }
}

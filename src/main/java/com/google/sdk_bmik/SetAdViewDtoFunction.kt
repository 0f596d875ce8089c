/*
 * Acts only when view is non-null; dto must then be a non-null BaseLoadedAdsDto, or the cast
 * throws.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class SetAdViewDtoFunction(
    private val view: IkmWidgetAdView?
) : (Any?) -> Unit {
    override fun invoke(dto: Any?) {
        view?.setCcAdView(dto as BaseLoadedAdsDto<*>)
    }
}

/*
 * Casts whatever value it is invoked with to BaseLoadedAdsDto and passes it to the held view's
 * setCcAdView. Null passes through, and any other type fails the cast.
 */
package ads.widget

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

public class CcAdViewUpdater(
    private val adView: IkmWidgetAdView,
    private val id: Int
) : Function1<Any?, Unit> {

    public fun updateCcAdView(dto: BaseLoadedAdsDto<*>?) {
        this.adView.setCcAdView(dto)
    }

    public override operator fun invoke(value: Any?) {
        updateCcAdView(value as BaseLoadedAdsDto<*>?)
    }
}

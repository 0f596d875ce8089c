package ads.widget

import android.content.Context
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * Receives the banner config for the view's own screen (as set on the view before the request,
 * e.g. the splash banner) and loads it like [BannerAdsLoader]. kind 0 is the only one used.
 */
class BannerAdsDtoCallback(
    private val adView: IkmWidgetAdView,
    private val kind: Int,
    private val listener: AdsLoadListener,
    private val context: Context
) : Function1<BannerAdsDto?, Unit> {
    override fun invoke(itemAd: BannerAdsDto?) {
        BannerAdsLoader(listener, adView, context, adView.screen, adView.trackingScreen, adView.layoutType)
            .invoke(itemAd)
    }
}

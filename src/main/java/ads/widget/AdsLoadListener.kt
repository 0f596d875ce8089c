package ads.widget

import com.meltato.android.sdk.widgets.IkmWidgetAdView
import listener.AdsLoadFailListener

/**
 * The listener an [IkmWidgetAdView] hands to its loaders: it marks the view as holding an ad once
 * one loads, then tells the screen's listener, which may be null. kind tells which of the view's
 * loads made it (0 banner, 1 full-screen native, 2 splash banner, 3 reload); all behave alike.
 */
class AdsLoadListener(
    private val listener: AdsLoadFailListener?,
    private val adView: IkmWidgetAdView,
    private val kind: Int
) : AdsLoadFailListener() {
    override fun onAdsLoaded() {
        adView.adLoading = true
        listener?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        listener?.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}

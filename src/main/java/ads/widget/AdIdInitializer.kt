package ads.widget

import listener.AdsLoadCallback

/**
 * Passes the result of a full-screen native load on to the view's listener.
 */
class AdIdInitializer(private val listener: AdsLoadListener) : AdsLoadCallback() {
    override fun onAdsLoaded() {
        listener.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        listener.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener.onAdClick()
    }
}

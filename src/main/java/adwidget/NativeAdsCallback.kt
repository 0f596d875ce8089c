package adwidget

import listener.AdsLoadCallback
import listener.AdsLoadFailListener

/**
 * Passes the result of a native ad shown in an ad widget on to the widget's listener, which may
 * be null. kind tells which widget load made it (0 native, 1 custom layout, 2 native banner,
 * 3 and 4 their reloads); all behave alike.
 */
class NativeAdsCallback(
    private val listener: AdsLoadFailListener?,
    private val kind: Int
) : AdsLoadCallback() {
    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        listener?.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}

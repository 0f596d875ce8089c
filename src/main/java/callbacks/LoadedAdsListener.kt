package callbacks

import ads.widget.AdsLoadListener
import com.google.sdk_bmik.AdsListener

/**
 * Listener set on an ad that an ad widget reloaded: when the cached ad loads again or is clicked,
 * the widget's listener hears it. kind tells which reload bound it (0 custom native, 2 native);
 * both behave alike.
 */
class LoadedAdsListener(
    private val listener: AdsLoadListener,
    private val kind: Int
) : AdsListener {
    override fun onAdLoaded(adName: String, adType: Any?) {
        listener.onAdsLoaded()
    }

    override fun onAdClicked(adName: String) {
        listener.onAdClick()
    }
}

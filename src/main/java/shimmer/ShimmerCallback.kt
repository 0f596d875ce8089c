package shimmer

import com.google.sdk_bmik.AdLoadListener
import listener.AdsLoadFailListener

/**
 * Result of a banner reloaded into an ad widget (no shimmer of its own to hide): a failure runs
 * onFail, a load tells the widget's listener, which may be null. kind 3 is the only one used.
 */
class ShimmerCallback(
    private val kind: Int,
    private val onFail: () -> Any?,
    private val listener: AdsLoadFailListener?
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        listener?.onAdsLoaded()
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        onFail()
    }
}

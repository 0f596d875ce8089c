package listener

/**
 * The show listener that screens hand to the SDK for a full-screen ad. Besides the
 * [AdsShowListener] events it hears when the show is about to start, when it timed out, and the
 * shown network without the format. Each method does nothing unless a subclass overrides it.
 */
abstract class AdsCallback : AdsShowListener {
    open fun onAdsPreShow() {
    }

    open fun onAdsShowed(adNetwork: Int) {
    }

    override fun onAdsShowed(adNetwork: Int, format: String) {
    }

    override fun onAdReady(adNetwork: Int) {
    }

    override fun onAdsShowFail(errorCode: Int) {
    }

    override fun onAdsDismiss() {
    }

    open fun onAdsShowTimeout() {
    }
}

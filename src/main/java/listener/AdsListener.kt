package listener

/**
 * What happens to an app-open or interstitial show inside the SDK: shown (network index),
 * failed with an SDKErrorCode code, timed out, or dismissed.
 */
interface AdsListener {
    fun onAdsShowed(adNetwork: Int) {
    }

    fun onAdsShowFail(errorCode: Int) {
    }

    fun onAdsShowTimeout() {
    }

    fun onAdsDismiss() {
    }
}

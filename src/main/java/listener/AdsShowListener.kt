package listener

/**
 * What happens to a full-screen ad the SDK was asked to show: ready, shown (with the network
 * index and the ad format), failed with an SDKErrorCode code, or dismissed.
 */
interface AdsShowListener {
    fun onAdReady(adNetwork: Int) {
    }

    fun onAdsShowed(adNetwork: Int, format: String) {
    }

    fun onAdsShowFail(errorCode: Int) {
    }

    fun onAdsDismiss() {
    }
}

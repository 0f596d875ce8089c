package listener

/**
 * Result of an ad load the SDK was asked for: loaded or failed, and a click on the ad once shown.
 * Each method does nothing unless a subclass overrides it.
 */
abstract class AdsLoadCallback {
    open fun onAdsLoaded() {
    }

    open fun onAdsLoadFail() {
    }

    open fun onAdClick() {
    }
}

package com.google.sdk_bmik

/**
 * Result of a background bid-floor banner load that no screen waits for: it is only logged.
 */
class TrackingCallback : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        AppLogger.log("BannerAdsController bid ads loaded")
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        AppLogger.log("BannerAdsController bid ads load failed")
    }
}

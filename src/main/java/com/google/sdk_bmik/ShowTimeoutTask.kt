package com.google.sdk_bmik

/**
 * Posted when an open ad starts showing: if the ad is still marked as showing 60 s later, the
 * mark is cleared so that other ads are no longer blocked.
 */
class ShowTimeoutTask(private val openAds: BaseOpenAds) : Runnable {
    override fun run() {
        openAds.setShowing(false)
    }
}

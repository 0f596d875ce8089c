package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import listener.AdsCallback

/**
 * Runs once the consent request of the splash screen has resolved: shows the open ad.
 */
class ShowOpenAdAfterConsent(
    private val controller: CoreController,
    private val activity: Activity,
    private val onAdsShowed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        controller.showOpenAds(activity, object : AdsCallback() {
            override fun onAdsShowed(adNetwork: Int, format: String) {
                onAdsShowed()
            }
        })
    }
}

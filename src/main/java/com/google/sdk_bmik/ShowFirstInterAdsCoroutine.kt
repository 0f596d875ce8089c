package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import listener.AdsCallback

/**
 * Coroutine body that shows an interstitial as the first ad of the app start, on the START
 * screen ([showStartAds]).
 */
class ShowFirstInterAdsCoroutine(
    private val controller: CoreController,
    private val activity: Activity,
    private val callback: AdsCallback?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.showStartAds(activity, callback ?: object : AdsCallback() {})
    }
}

package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import listener.AdsCallback

/**
 * Coroutine body that shows the first-open ad of the app start ([CoreController.showOpenAds]).
 */
class ShowFirstOpenAdsCoroutine(
    private val controller: CoreController,
    private val activity: Activity,
    private val callback: AdsCallback?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.showOpenAds(activity, callback)
    }
}

package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * No first ad is available yet: loads the first ads and the default open ad, so that one of them
 * can still be shown before the wait ends.
 */
class FirstAdsFallbackCoroutine(
    private val controller: AdsManager,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.loadFirstAds(activity)
        controller.openAdsController?.loadDefaultOpenAds()
    }
}

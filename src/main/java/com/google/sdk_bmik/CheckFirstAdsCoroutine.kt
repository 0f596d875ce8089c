package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Before the first ad is shown: makes sure the stored ad config has been read into the
 * controller, so that the availability checks see it.
 */
class CheckFirstAdsCoroutine(
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ads2.CoreController.instance?.awaitValidCacheAds(activity)
    }
}

package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * The first ad of the app start can come from the stored config: starts loading it (the open
 * ad, and the interstitial when the first-ad type asks for one).
 */
class FirstAdsLoadCoroutine(
    private val controller: AdsManager,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.loadFirstAds(activity)
    }
}

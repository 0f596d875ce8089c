/*
 * Suspending wrapper that asks the given controller to load ads for an activity.
 */
package com.google.sdk_bmik

import android.app.Activity
import ads2.CoreController

suspend fun loadAdsCoroutine(adSdk: CoreController, activity: Activity) {
    adSdk.loadAds(activity)
}

/*
 * Suspends while CoreController shows full ads for the START screen, tagged "start", reporting
 * through adCallback.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.ScreenAds
import ads2.CoreController
import listener.AdsShowListener

suspend fun CoreController.showStartAds(
    activity: Activity,
    adCallback: AdsShowListener,
) {
    showFullAdsSuspend(activity, ScreenAds.START.value, "start", adCallback)
}

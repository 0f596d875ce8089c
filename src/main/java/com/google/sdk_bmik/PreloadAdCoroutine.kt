package com.google.sdk_bmik

import android.app.Activity

/**
 * Delegates to the controller's preload for this activity.
 */
internal suspend fun preloadAd(controller: CoreController, activity: Activity) {
    controller.loadPreload(activity)
}

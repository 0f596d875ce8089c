package com.google.sdk_bmik

import android.app.Activity
import ads2.CoreController
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to the controller's preload for this activity.
 */
internal suspend fun preloadAd(controller: CoreController, activity: Activity) {
    controller.loadPreload(activity)
}

/** [preloadAd] as the body of a coroutine that the controller launches on the first app start. */
class PreloadAdCoroutine(private val controller: CoreController, private val activity: Activity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = preloadAd(controller, activity)
}

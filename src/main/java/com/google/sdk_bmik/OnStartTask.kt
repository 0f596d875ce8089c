package com.google.sdk_bmik

import ads2.StartupGate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs each time the app comes to the front: shows the app-open ad on the activity in front
 * ([AppStateHolder.handleFirstAd]), which is skipped while [StartupGate.enabled] is off. Once the
 * app is back from a page it sent the user to ([StartupGate.openedFromOutside]), the ad is allowed
 * again for the next time.
 */
class OnStartTask(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppStateHolder.handleFirstAd()
        if (StartupGate.openedFromOutside) {
            StartupGate.openedFromOutside = false
            StartupGate.enabled = true
        }
    }
}

package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step once the stored ad config has been read: tells the app's data-init listener
 * (as [DataInitSuccessCoroutine] does after a remote fetch).
 */
class ControllerSyncJob(private val owner: AdsManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.getOnDataInitSuccessListener()?.action?.invoke()
    }
}

/*
 * Waits ten seconds, then adds an update listener to the controller's remote config, if one
 * exists.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.delay

class RemoteConfigListenerRegistrar(private val controller: AdConfigState, private val context: Context) {
    suspend fun register() {
        delay(10000L)
        controller.remoteConfig?.addOnConfigUpdateListener(RemoteConfigUpdateListener(controller, context))
    }
}

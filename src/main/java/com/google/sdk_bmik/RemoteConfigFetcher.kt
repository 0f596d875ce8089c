package com.google.sdk_bmik

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Asks Firebase Remote Config for fresh values and activates them; a failure keeps the current
 * values.
 */
object RemoteConfigFetcher {
    @JvmStatic
    fun fetchRemoteConfig() {
        runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate() }
    }
}

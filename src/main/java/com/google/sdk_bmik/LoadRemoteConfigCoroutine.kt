/*
 * Fetches all remote config, passing onRemoteConfigUpdated as its completion callback.
 */
package com.google.sdk_bmik

internal suspend fun AdConfigState.loadRemoteConfig() {
    getAllRemoteConfig {
        onRemoteConfigUpdated()
    }
}

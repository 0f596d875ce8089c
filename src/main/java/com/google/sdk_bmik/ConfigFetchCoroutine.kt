package com.google.sdk_bmik

/**
 * Fetches the remote config by calling `RemoteConfigFetcher` from a suspend function.
 */
class ConfigFetchCoroutine {
    suspend fun run() {
        RemoteConfigFetcher.fetchRemoteConfig()
    }
}

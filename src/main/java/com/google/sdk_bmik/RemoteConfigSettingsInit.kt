/*
 * Configures a Firebase Remote Config settings builder so that fetches happen at most once every
 * 300 seconds (five minutes) and each fetch times out after 10 seconds.
 */
package com.google.sdk_bmik

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {

    override fun invoke(
        p1: FirebaseRemoteConfigSettings.Builder,
    ) {
        p1.apply {
            setMinimumFetchIntervalInSeconds(300L)
            setFetchTimeoutInSeconds(10)
        }
    }
}

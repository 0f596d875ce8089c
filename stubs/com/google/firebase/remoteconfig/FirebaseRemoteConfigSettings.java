// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here: called members only.
package com.google.firebase.remoteconfig;

/** Nothing is fetched here, so the settings hold nothing. */
public final class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

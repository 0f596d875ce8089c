// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here: called members only.
package com.google.firebase.remoteconfig;

/** Never called by the stand-in: no update is ever announced. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}

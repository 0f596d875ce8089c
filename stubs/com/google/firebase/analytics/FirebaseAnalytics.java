// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics-ktx), not served here: called members only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Events and user properties stay on the device: nothing is sent or kept. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }
}

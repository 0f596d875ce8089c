// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics-ktx), not served here: called members only.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

/** The Java face of the Kotlin extension Firebase.analytics. */
public final class AnalyticsKt {
    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return FirebaseAnalytics.getInstance(null);
    }
}

// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not served here: called members only.
package com.google.firebase.messaging;

import com.google.firebase.Firebase;

/** The Java face of the Kotlin extension Firebase.messaging. */
public final class MessagingKt {
    private MessagingKt() {
    }

    public static FirebaseMessaging getMessaging(Firebase firebase) {
        return FirebaseMessaging.getInstance();
    }
}

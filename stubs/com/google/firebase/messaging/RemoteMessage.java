// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not served here: called members only.
package com.google.firebase.messaging;

/** No message arrives here, so none is ever made. */
public final class RemoteMessage {
}

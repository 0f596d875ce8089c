// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not served here: called members only.
package com.google.firebase.messaging;

import android.os.Bundle;

/** The fields of a message's notification, by key (e.g. "gcm.n.icon"). */
public final class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.getString(key);
    }
}

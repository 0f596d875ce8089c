package com.meltato.android.sdk.core.fcm;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.sdk_bmik.NotificationIconHelper;

/**
 * The ad SDK's push-message service: the app names its splash screen, which the SDK's
 * notifications open. Token, message and intent handling are the base service's.
 */
public abstract class BaseIkFirebaseMessagingService extends FirebaseMessagingService {
    /** The app's splash screen, opened by the SDK's notifications. */
    public abstract Class splashActivityClass();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationIconHelper.setActivityClass(splashActivityClass());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    /** An intent delivered to the service; messages do not reach this build, so it is not read. */
    public void handleIntentSdk(Intent intent) {
    }
}

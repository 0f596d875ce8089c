/*
 * Subclass of the SDK's base messaging service whose only addition is naming SplashActivity as the
 * splash activity class; its other overrides forward token, message and intent callbacks to the
 * base class unchanged.
 */
package translate.all.language.translator.cameratranslator.notifications;

import android.content.Intent;

import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity;

public final class FcmService extends BaseIkFirebaseMessagingService {
    @Override
    public final Class splashActivityClass() {
        return SplashActivity.class;
    }

    /**
     * Each override from here on only calls super with the same argument, so behaviour comes
     * entirely from the base class.
     */
    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public final void handleIntentSdk(Intent intent) {
        super.handleIntentSdk(intent);
    }
}

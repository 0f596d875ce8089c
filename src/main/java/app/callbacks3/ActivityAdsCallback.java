/*
 * Routes ad events to whichever translator screen created this callback. The integer kind decides
 * both how the stored host is cast and what is done. For kinds 0 through 6 and the default,
 * dismissal and show failure share the same handling: the camera and full-screen screens finish
 * with a result, the conversation and image screens are told the ad closed, and the list-style
 * screens set RESULT_OK and finish. Between those two events only the splash kind 7 differs,
 * starting SDK initialization with a different SplashActionCallback flag. When an ad is shown,
 * kind 7 also preloads a banner.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ads2.CoreController;
import ads2.StartupGate;

import app.language.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import listener.AdsCallback;

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

/**
 * The host must be an instance of the activity class that kind names. Every branch casts host
 * without checking, so a mismatched pair fails with ClassCastException on the first event.
 */
public final class ActivityAdsCallback extends AdsCallback {

    // Selects which host activity this callback serves
    public final int kind;

    /**
     * Stored as the common base class; each branch below downcasts it to the concrete screen that
     * kind selects.
     */
    public final BaseLocaleActivity host;

    public ActivityAdsCallback(BaseLocaleActivity baseLocaleActivity, int kind) {
        this.kind = kind;
        this.host = baseLocaleActivity;
    }

    /**
     * Runs after the user closes an ad. Every branch hands control to the screen and returns, so
     * nothing runs after the switch.
     */
    @Override
    public final void onAdsDismiss() {
        switch (kind) {
            case 0:
                ((CameraActivity) host).finishWithResult();
                return;
            case 1:
                ((ConversationActivity) host).onAdsClosed();
                return;
            case 2: {
                Intent intent = new Intent();
                Activity activity = (FavTranslationActivity) host;
                // -1 is Activity.RESULT_OK, so the screen that started this one for a result sees
                // success with an empty data Intent.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 3: {
                Intent intent = new Intent();
                Activity activity = (HistoryActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 4:
                ((ImageTranslationActivity) host).onAdsClosed();
                return;
            case 5: {
                Intent intent = new Intent();
                Activity activity = (PhraseActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 6: {
                Intent intent = new Intent();
                Activity activity = (PhraseSentencesActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 7: {
                SplashActivity splashActivity = (SplashActivity) host;
                // Kind 7 reads the default preferences, then starts the SDK through StartupGate.
                // It passes 0 to SplashActionCallback here, where the show-failure path passes 1.
                Intrinsics.checkNotNullParameter(splashActivity, "context");
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                defaultSharedPreferences.getBoolean("isLanguageSelect", false);
                StartupGate.initSdk(splashActivity, new SplashActionCallback(splashActivity, 0));
                return;
            }
            // Covers kind 8 and any other value not listed above; finishWithResult is followed by
            // an explicit finish().
            default: {
                TranslationFullScreenActivity fullScreenActivity = (TranslationFullScreenActivity) host;
                fullScreenActivity.finishWithResult();
                fullScreenActivity.finish();
            }
        }
    }

    /**
     * Takes the same per-screen action as onAdsDismiss, so the flow goes on as if the ad had been
     * closed. The error code i is not read.
     */
    @Override
    public final void onAdsShowFail(int i) {
        switch (kind) {
            case 0:
                ((CameraActivity) host).finishWithResult();
                return;
            case 1:
                ((ConversationActivity) host).onAdsClosed();
                return;
            case 2: {
                Intent intent = new Intent();
                Activity activity = (FavTranslationActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 3: {
                Intent intent = new Intent();
                Activity activity = (HistoryActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 4:
                ((ImageTranslationActivity) host).onAdsClosed();
                return;
            case 5: {
                Intent intent = new Intent();
                Activity activity = (PhraseActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 6: {
                Intent intent = new Intent();
                Activity activity = (PhraseSentencesActivity) host;
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 7: {
                SplashActivity splashActivity = (SplashActivity) host;
                // The remote config is fetched only when online. The non-null check throws if the
                // SDK controller returns null, and initSdk is then never reached.
                if (AppExtensionsKt.isInternetConnected(splashActivity)) {
                    Intrinsics.checkNotNullExpressionValue(
                            CoreController.repository.getSdkController().getRemoteConfigData(),
                            "sdkController.remoteConfigData");
                }
                StartupGate.initSdk(splashActivity, new SplashActionCallback(splashActivity, 1));
                return;
            }
            default: {
                TranslationFullScreenActivity fullScreenActivity = (TranslationFullScreenActivity) host;
                fullScreenActivity.finishWithResult();
                fullScreenActivity.finish();
            }
        }
    }

    /**
     * Every kind forwards to the base handler first. Splash kind 7 then checks the remote config
     * if the language flag is false and the device is online, and preloads a banner.
     */
    @Override
    public final void onAdsShowed(int i) {
        switch (kind) {
            case 7: {
                SplashActivity splashActivity = (SplashActivity) host;
                super.onAdsShowed(i);
                Intrinsics.checkNotNullParameter(splashActivity, "context");
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                if (!defaultSharedPreferences.getBoolean("isLanguageSelect", false) && AppExtensionsKt.isInternetConnected(splashActivity)) {
                    Intrinsics.checkNotNullExpressionValue(
                            CoreController.repository.getSdkController().getRemoteConfigData(),
                            "sdkController.remoteConfigData");
                }
                // Preloads the banner under the language_bottom_ads key, passed for both string
                // arguments, while the splash ad is on screen.
                CoreController.preloadBannerAds(CoreController.repository.getSdkController(), splashActivity,
                        "language_bottom_ads", "language_bottom_ads");
                return;
            }
            default:
                super.onAdsShowed(i);
        }
    }
}

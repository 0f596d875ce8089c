/*
 * Routes ad load results to the screen that asked for them, with kind choosing both the expected
 * activity type and the reaction. Kind 0 means CameraActivity, 1 ChooseAppLanguageActivity, 2
 * HistoryActivity, and any other value SplashActivity. A mismatched pair throws ClassCastException
 * in any branch that casts. The splash screen moves on to consent setup whether loading succeeded
 * or failed, and the isLoaded flag on HistoryActivity mirrors the latest outcome.
 */
package app.callbacks3;

import ads2.CoreController;
import listener.AdsLoadFailListener;
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ChooseAppLanguageActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity;

public final class AdLoadCallback extends AdsLoadFailListener {
    public final BaseLocaleActivity activity;
    public final int kind;

    public AdLoadCallback(BaseLocaleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdsLoadFail() {
        // On failure the camera screen requests the rewarded ad again, and the language screen
        // does nothing.
        switch (kind) {
            case 0:
                CameraActivity activity = (CameraActivity) this.activity;
                CoreController.repository.getManager().loadRewardedAds(activity, "download_language_reward");
                break;
            case 1:
                break;
            case 2:
                HistoryActivity activity1 = (HistoryActivity) this.activity;
                activity1.isLoaded = false;
                break;
            default:
                SplashActivity activity2 = (SplashActivity) this.activity;
                activity2.setupConsent();
                break;
        }
    }

    @Override
    public void onAdsLoaded() {
        switch (kind) {
            case 0:
                CameraActivity activity = (CameraActivity) this.activity;
                CoreController.repository.getManager().loadRewardedAds(activity, "download_language_reward");
                break;
            case 2:
                HistoryActivity activity1 = (HistoryActivity) this.activity;
                activity1.isLoaded = true;
                break;
            case 1:
                ChooseAppLanguageActivity languageActivity = (ChooseAppLanguageActivity) this.activity;
                // On success the language screen preloads a native ad, passing the same name for
                // both arguments.
                CoreController.repository.getManager().preloadNativeAds(languageActivity, "onboard_translate_text", "onboard_translate_text");
                break;
            default:
                ((SplashActivity) this.activity).setupConsent();
                break;
        }
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
    }
}

/*
 * Handles an ad on ImageTranslationActivity failing to show or being dismissed, and both events
 * follow the same path. A counter in static fields of AppExtensionsKt, shared by every instance,
 * picks the outcome. While the counter is below maxRetries, or whenever isLoading is false, it is
 * incremented and the activity finishes with an OK result. Otherwise it is reset to zero and
 * PremiumActivity is started, and the activity stays open.
 */
package app.callbacks3;

import android.content.Intent;

import app.language.utils.AppExtensionsKt;
import listener.AdsCallback;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

public final class AdDismissCallback extends AdsCallback {
    public final ImageTranslationActivity activity;
    public final boolean finishOnDismiss;

    public AdDismissCallback(ImageTranslationActivity activity) {
        this.activity = activity;
        this.finishOnDismiss = true;
    }

    @Override
    public void onAdsShowFail(int errorCode) {
        // With isLoading true and maxRetries 2, counters 0 and 1 finish the screen, and counter 2
        // opens the premium screen and resets to 0.
        if (AppExtensionsKt.isLoading && AppExtensionsKt.elapsedTime >= AppExtensionsKt.maxRetries) {
            AppExtensionsKt.elapsedTime = 0L;
            ImageTranslationActivity translationActivity = this.activity;
            Intent premiumIntent = new Intent(translationActivity, PremiumActivity.class);
            translationActivity.startActivity(premiumIntent);
        } else {
            ++AppExtensionsKt.elapsedTime;
            this.activity.setResult(-1, new Intent());
            if (this.finishOnDismiss) {
                this.activity.finish();
            }
        }

    }

    @Override
    public void onAdsDismiss() {
        if (AppExtensionsKt.isLoading && AppExtensionsKt.elapsedTime >= AppExtensionsKt.maxRetries) {
            AppExtensionsKt.elapsedTime = 0L;
            ImageTranslationActivity translationActivity = this.activity;
            Intent premiumIntent = new Intent(translationActivity, PremiumActivity.class);
            translationActivity.startActivity(premiumIntent);
        } else {
            ++AppExtensionsKt.elapsedTime;
            this.activity.setResult(-1, new Intent());
            if (this.finishOnDismiss) {
                this.activity.finish();
            }
        }

    }
}

/*
 * Ad callback for the translation detail screen that takes the same step after an ad closes or
 * fails to show. Variant 0 sets RESULT_OK with an empty Intent and finishes the activity; any
 * other variant calls proceedAfterAd.
 */
package app.callbacks3;

import android.content.Intent;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

public final class TranslationDetailAdsListener extends listener.AdsCallback {
    public final int variant;
    public final TranslationDetailActivity activity;

    public TranslationDetailAdsListener(TranslationDetailActivity translationDetailActivity, int variant) {
        this.variant = variant;
        this.activity = translationDetailActivity;
    }

    @Override
    public final void onAdsDismiss() {
        int currentVariant = this.variant;
        TranslationDetailActivity translationDetailActivity = this.activity;
        switch (currentVariant) {
            case 0:
                // setResult comes before finish so the caller receives RESULT_OK (-1) with an
                // Intent that has no extras.
                translationDetailActivity.setResult(-1, new Intent());
                translationDetailActivity.finish();
                return;
            default:
                int marker = TranslationDetailActivity.initMarker;
                translationDetailActivity.proceedAfterAd();
                return;
        }
    }

    /**
     * Failing to show mirrors dismissal so the screen does not stall on an ad that never appears;
     * errorCode is not read.
     */
    @Override
    public final void onAdsShowFail(int errorCode) {
        int currentVariant = this.variant;
        TranslationDetailActivity translationDetailActivity = this.activity;
        switch (currentVariant) {
            case 0:
                translationDetailActivity.setResult(-1, new Intent());
                translationDetailActivity.finish();
                return;
            default:
                int marker = TranslationDetailActivity.initMarker;
                translationDetailActivity.proceedAfterAd();
                return;
        }
    }
}

/*
 * Opens the sentences of the chosen phrase category after an ad, whether the ad was dismissed or
 * failed to show. The user reaches the same screen either way, and index is passed through
 * unchanged.
 */
package app.callbacks3;

import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;

import listener.AdsCallback;

public final class PhraseAdCloseCallback extends AdsCallback {
    public final PhraseActivity activity;
    public final int index;

    public PhraseAdCloseCallback(PhraseActivity phraseActivity, int index) {
        this.activity = phraseActivity;
        this.index = index;
    }

    @Override
    public final void onAdsDismiss() {
        PhraseActivity.openPhraseSentences(activity, index);
    }

    @Override
    public final void onAdsShowFail(int errorCode) {
        PhraseActivity.openPhraseSentences(activity, index);
    }
}

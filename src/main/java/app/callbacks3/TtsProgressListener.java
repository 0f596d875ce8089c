/*
 * Text-to-speech progress listener that forwards start, done and error events to the UI thread of
 * the activity it was built with. Indexes 0 and 1 target TranslationDetailActivity and run
 * TranslationDetailTask with a different code per event. Any other index targets
 * TranslationFullScreenActivity through FullScreenTask. The speech engine may call these methods
 * off the main thread, so each one posts its task through runOnUiThread.
 */
package app.callbacks3;

import android.speech.tts.UtteranceProgressListener;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

public final class TtsProgressListener extends UtteranceProgressListener {
    public static final int MODE_DEFAULT = 0;
    /**
     * 0 and 1 need a TranslationDetailActivity and any other value a
     * TranslationFullScreenActivity; a mismatch throws ClassCastException at the first callback.
     */
    public final int index;
    public final BaseLocaleActivity activity;

    public TtsProgressListener(BaseLocaleActivity baseLocaleActivity, int i3) {
        this.index = i3;
        this.activity = baseLocaleActivity;
    }

    @Override
    public final void onDone(String str) {
        int i3 = this.index;
        BaseLocaleActivity baseLocaleActivity = this.activity;
        // Task codes by event for index 0, index 1 and default: onStart 4, 6 and 3; onDone 5, 7
        // and 4; onError 3, 8 and 2.
        switch (i3) {
            case 0:
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity.runOnUiThread(new TranslationDetailTask(translationDetailActivity, 5));
                return;
            case 1:
                TranslationDetailActivity translationDetailActivity2 = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity2.runOnUiThread(new TranslationDetailTask(translationDetailActivity2, 7));
                return;
            default:
                // Any index other than 0 or 1, such as 2, ends up here.
                TranslationFullScreenActivity translationFullScreenActivity = (TranslationFullScreenActivity) baseLocaleActivity;
                translationFullScreenActivity.runOnUiThread(new FullScreenTask(translationFullScreenActivity, 4));
                return;
        }
    }

    @Override
    public final void onError(String str) {
        int i3 = this.index;
        BaseLocaleActivity baseLocaleActivity = this.activity;
        switch (i3) {
            case 0:
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity.runOnUiThread(new TranslationDetailTask(translationDetailActivity, 3));
                return;
            case 1:
                TranslationDetailActivity translationDetailActivity2 = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity2.runOnUiThread(new TranslationDetailTask(translationDetailActivity2, 8));
                return;
            default:
                TranslationFullScreenActivity translationFullScreenActivity = (TranslationFullScreenActivity) baseLocaleActivity;
                translationFullScreenActivity.runOnUiThread(new FullScreenTask(translationFullScreenActivity, 2));
                return;
        }
    }

    @Override
    public final void onStart(String str) {
        int i3 = this.index;
        BaseLocaleActivity baseLocaleActivity = this.activity;
        switch (i3) {
            case 0:
                TranslationDetailActivity translationDetailActivity = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity.runOnUiThread(new TranslationDetailTask(translationDetailActivity, 4));
                return;
            case 1:
                TranslationDetailActivity translationDetailActivity2 = (TranslationDetailActivity) baseLocaleActivity;
                translationDetailActivity2.runOnUiThread(new TranslationDetailTask(translationDetailActivity2, 6));
                return;
            default:
                TranslationFullScreenActivity translationFullScreenActivity = (TranslationFullScreenActivity) baseLocaleActivity;
                translationFullScreenActivity.runOnUiThread(new FullScreenTask(translationFullScreenActivity, 3));
                return;
        }
    }
}

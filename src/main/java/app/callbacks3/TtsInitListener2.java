/*
 * TextToSpeech init listener for the translation detail screen that sets the engine language once
 * initialisation succeeds. Variant 0 applies inputLanguageCode to mTtsInput; any other variant
 * applies translationLanguageCode to mTtsTranslation. A non-success status leaves the engine's
 * language unchanged.
 */
package app.callbacks3;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener2 implements TextToSpeech.OnInitListener {
    /**
     * Picks which engine and language code to use: 0 for the input side, anything else for the
     * translation side.
     */
    public final int variant;
    public final TranslationDetailActivity activity;

    public TtsInitListener2(TranslationDetailActivity translationDetailActivity, int variant) {
        this.variant = variant;
        this.activity = translationDetailActivity;
    }

    @Override
    public final void onInit(int status) {
        int currentVariant = this.variant;
        TranslationDetailActivity translationDetailActivity = this.activity;
        switch (currentVariant) {
            case 0:
                int inputMarker = TranslationDetailActivity.initMarker;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                // 0 is TextToSpeech.SUCCESS; on any other status the method returns without
                // touching the engine.
                if (status == 0) {
                    // The Locale is built from the code alone, e.g. "fr" gives a language-only
                    // Locale with no country; setLanguage's return value is not checked, so an
                    // unsupported language is not reported here.
                    Locale locale = new Locale(translationDetailActivity.inputLanguageCode);
                    TextToSpeech textToSpeech = translationDetailActivity.mTtsInput;
                    // The engine field is read when the callback fires, so it must be assigned
                    // before init completes, otherwise this throws.
                    if (textToSpeech == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTtsInput");
                        throw null;
                    }
                    textToSpeech.setLanguage(locale);
                    return;
                }
                return;
            default:
                int translationMarker = TranslationDetailActivity.initMarker;
                Intrinsics.checkNotNullParameter(translationDetailActivity, "this$0");
                if (status == 0) {
                    // The translation-side code is read at callback time, so a change made before
                    // init completes is the one applied.
                    Locale locale2 = new Locale(translationDetailActivity.translationLanguageCode);
                    TextToSpeech textToSpeech2 = translationDetailActivity.mTtsTranslation;
                    if (textToSpeech2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTtsTranslation");
                        throw null;
                    }
                    textToSpeech2.setLanguage(locale2);
                    return;
                }
                return;
        }
    }
}

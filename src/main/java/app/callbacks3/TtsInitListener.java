/*
 * Handles TextToSpeech setup completion: for any status other than -1, which is
 * TextToSpeech.ERROR, it builds a list of English, French and Spanish (Spain) locales.
 */
package app.callbacks3;

import android.speech.tts.TextToSpeech;

import kotlin.collections.CollectionsKt;

import java.util.Locale;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationFullScreenActivity;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        int initialState = TranslationFullScreenActivity.INITIAL_STATE;
        if (status != -1) {
            CollectionsKt.listOf(new Locale[]{Locale.ENGLISH, Locale.FRENCH, new Locale("es", "ES")});
        }

    }
}

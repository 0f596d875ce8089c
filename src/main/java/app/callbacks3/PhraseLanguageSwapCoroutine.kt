/*
 * Swaps the phrase screen's source and target languages in the recent store, then runs
 * PhraseAnimationCoroutine on the main dispatcher. After half a second it clears the phrase list
 * and reloads it for the new source language code.
 */
package app.callbacks3

import app.language.utils.createRecentStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity

class PhraseLanguageSwapCoroutine(private val activity: PhraseActivity) {

    suspend operator fun invoke() {
        // 1. Swap values in storage
        val prefs = activity.createRecentStore()

        // All four values are read before any write, so both sides of the swap use the old pair.
        // For keys never set, English/en-US trades places with Spanish/es-ES.
        val transLang = prefs.getStringOrDefault("phrase_trans_lang", "Spanish")
        val transLangCode = prefs.getStringOrDefault("phrase_trans_lang_code", "es-ES")
        val sourceLang = prefs.getStringOrDefault("phrase_source_lang", "English")
        val sourceLangCode = prefs.getStringOrDefault("phrase_source_lang_code", "en-US")

        prefs.putString2("phrase_trans_lang", sourceLang)
        prefs.putString2("phrase_trans_lang_code", sourceLangCode)
        prefs.putString2("phrase_source_lang", transLang)
        prefs.putString2("phrase_source_lang_code", transLangCode)

        // 2. Run the follow-up step on the main dispatcher
        withContext(Dispatchers.Main) {
            PhraseAnimationCoroutine(activity, null).invokeSuspend(Unit)
        }

        // 3. Wait 500ms
        delay(500)

        // 4. Clear the current phrases
        activity.phraseList.clear()

        // 5. Load new phrases
        val newLangCode = activity.createRecentStore().getStringOrDefault(
            "phrase_source_lang_code",
            "en-US"
        )
        // The code read back is the former target code written above. The list is cleared and
        // reloaded on the caller's dispatcher, since only the animation step switches to Main.
        activity.loadPhrases(newLangCode)
    }
}

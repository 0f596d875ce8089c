/*
 * Handles taps on phrase sentence items. Mode 0 reads the tapped sentence aloud with
 * text-to-speech, using the stored phrase language, and treats a second tap on the same item as
 * stop. Any other mode runs the favourite work for the sentence on the IO dispatcher within the
 * activity lifecycle scope.
 */
package app.callbacks3

import androidx.lifecycle.lifecycleScope

import java.util.Locale

import app.language.utils.createRecentStore
import app.language.utils.showSingleToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.PhrasesSentences
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity

class PhraseSentencesAction(private val activity: PhraseSentencesActivity, private val mode: Int) : Function2<PhrasesSentences, Int, Unit> {
    override fun invoke(sentences: PhrasesSentences, position: Int) {
        when(mode) {
            0 -> {
                val i = position
                val phrasesSentences = sentences
                // The language tag comes from the stored phrase_trans_lang_code value and falls
                // back to "de" when none is stored.
                val localeResult = activity.mTextToSpeechClient.setLanguage(Locale.forLanguageTag(activity.createRecentStore().getStringOrDefault("phrase_trans_lang_code", "de")))
                // -1 and -2: language data missing or language not supported
                if (localeResult.equals(-1) || localeResult.equals(-2)) {
                    val string = activity.getString(R.string.speech_output_is_not_available)
                    activity.showSingleToast(string)
                } else {
                    // An index of -1 means no sentence is tracked as current, so the else branch
                    // handles that case.
                    var i2 = activity.currentSpeakingIndex
                    if (i2 != -1) {
                        // If the current item is neither speaking nor processing, the new sentence
                        // starts directly without stopping anything.
                        if (!activity.filterSentenceList[i2].isSpeaking) {
                            if (!activity.filterSentenceList[activity.currentSpeakingIndex].isProcessing) {
                                PhraseSentencesActivity.speakSentence(activity, i, phrasesSentences)
                                return
                            }
                        }
                        // This acts as a toggle. If 3 is speaking and 3 is tapped again, it only
                        // stops. If 5 is tapped instead, 3 stops and then 5 is spoken.
                        activity.stopSpeaking(activity.currentSpeakingIndex)
                        if (activity.currentSpeakingIndex != i) {
                            PhraseSentencesActivity.speakSentence(activity, i, phrasesSentences)
                        }
                    } else {
                        val textToSpeech = activity.mTextToSpeechClient
                        // With no tracked index, any speech still on the engine is stopped before
                        // the new sentence begins.
                        textToSpeech.stop()
                        PhraseSentencesActivity.speakSentence(activity, i, phrasesSentences)
                    }
                }
            }
            else -> {
                activity.lifecycleScope.launch(Dispatchers.IO) { PhraseFavouriteCoroutine(activity, sentences).run() }
            }
        }
    }
}

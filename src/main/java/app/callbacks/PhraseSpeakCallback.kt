/*
 * Reacts to taps on phrase sentences in PhraseFragment, and the mode given at construction chooses
 * between speaking and favouriting. Mode 0 sets the text-to-speech language from the stored phrase
 * translation code, default "de". If the language is supported, it coordinates with the fragment's
 * speakingPosition so that only one sentence plays at a time. Other modes toggle the sentence's
 * favourite row on an IO coroutine tied to the fragment's lifecycle. Then, on the main thread,
 * they toast the outcome and refresh that row in the adapter.
 */
package app.callbacks

import android.speech.tts.TextToSpeech
import androidx.lifecycle.lifecycleScope
import app.language.utils.showSingleToast
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.db.entities.FavPhrases
import translate.all.language.translator.cameratranslator.model.PhrasesSentences
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment

class PhraseSpeakCallback(
    private val fragment: PhraseFragment,
    private val mode: Int
) : Function2<PhrasesSentences, Int, Unit> {

    /**
     * The arguments are passed on in swapped order, as index first and sentence second.
     */
    override fun invoke(sentences: PhrasesSentences, index: Int) {
        onSentence(index, sentences)
    }

    fun onSentence(index: Int, sentences: PhrasesSentences) {
        when (mode) {
            0 -> {
                val tts = fragment.mTextToSpeechClient
                val lang = fragment.prefManager.getString2("phrase_trans_lang_code", "de")
                // Locale.forLanguageTag turns a tag such as "de" into a Locale; only the
                // missing-data and not-supported results block playback.
                val result = tts.setLanguage(Locale.forLanguageTag(lang))
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // A speakingPosition of -1 means no sentence is tracked, so the engine is
                    // simply stopped before the new sentence plays.
                    if (fragment.speakingPosition != -1) {
                        val list = fragment.sentences!!
                        // If the tracked sentence is neither speaking nor processing, the new one
                        // plays without stopping anything first.
                        if (!list[fragment.speakingPosition].isSpeaking
                            && !list[fragment.speakingPosition].isProcessing
                        ) {
                            fragment.playSentence(index, sentences)
                        } else {
                            // Stop the sentence being spoken; start the new one only if it is another sentence
                            fragment.stopSpeaking(fragment.speakingPosition)
                            if (fragment.speakingPosition != index) {
                                fragment.playSentence(index, sentences)
                            }
                        }
                    } else {
                        fragment.mTextToSpeechClient.stop()
                        fragment.playSentence(index, sentences)
                    }
                } else {
                    // The activity can be null once the fragment is detached, and then no toast is
                    // shown.
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.showSingleToast(
                            fragment.getString(R.string.speech_output_is_not_available)
                        )
                    }
                }
            }
            else -> {
                // Database calls run on the IO dispatcher, and the toast and adapter update are
                // switched to Main.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val state = isFavourite(sentences, index)
                    withContext(Dispatchers.Main) {
                        service(index, state)
                    }
                }
            }
        }
    }

    // Toggles the favourite entry of the sentence and returns whether it is now a favourite
    private suspend fun isFavourite(
        sentence: PhrasesSentences, index: Int
    ): Boolean {
        // state starts true, and the favourite row is looked up by the utterance key built from
        // the sentence id. A found row is passed to queryById, the flag is cleared, and false is
        // returned. With no row, a FavPhrases entry with pendingIndex and the key is inserted, the
        // flag is set, and true is returned.
        var state = true
        val vm = fragment.sharedViewModel
        val key = fragment.buildUtteranceKey(sentence.id)
        val row: Int? = vm.repository.favPhrasesDao.findFavPhraseId(key)
        row?.let {
            state = false
            fragment.sharedViewModel.queryById(it)
            fragment.sentences!![index].isFavourite = false
        } ?: run {
            val newKey = fragment.buildUtteranceKey(sentence.id)
            val favEntity = FavPhrases(fragment.pendingIndex, newKey)
            fragment.sharedViewModel.repository.favPhrasesDao.insert(favEntity)
            fragment.sentences!![index].isFavourite = true
        }
        return state
    }

    private fun service(
        index: Int, state: Boolean
    ) {
        val context = fragment.requireContext()
        // true selects the saved message and false the removed-from-favourites message.
        val message =
            fragment.getString(if (state) R.string.item_saved else R.string.remove_from_favorites)
        context.showSingleToast(message)
        // The adapter receives the whole list along with the changed index.
        fragment.mAdapterPhraseSentence.updateList(fragment.sentences!!, index)
    }
}

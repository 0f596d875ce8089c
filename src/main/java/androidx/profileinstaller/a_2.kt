package androidx.profileinstaller

import kotlin.jvm.internal.Ref
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment

/**
 * UI steps of the phrase screens once a spoken sentence's audio has started playing, by kind
 * (the speech listener measures the playback's duration before posting this). Kind 11, sentence
 * screen, and kind 12, phrase page: the row at position shows as speaking and is redrawn.
 */
class a_2(
    private val owner: Any,
    private val position: Int,
    private val duration: Ref.IntRef,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val activity = owner as PhraseSentencesActivity
                val sentence = activity.filterSentenceList[position]
                sentence.isProcessing = false
                sentence.isSpeaking = true
                activity.mAdapterPhraseSentence.notifyItemChanged(position)
            }
            12 -> {
                val fragment = owner as PhraseFragment
                val sentence = fragment.sentences!![position]
                sentence.isProcessing = false
                sentence.isSpeaking = true
                fragment.mAdapterPhraseSentence.notifyItemChanged(position)
            }
        }
    }
}

/*
 * Click handler for a phrase sentence row. It passes the sentence, and the position captured when
 * the handler was created, to the holder's speakPhrase.
 */
package app.ui2

import android.view.View
import translate.all.language.translator.cameratranslator.model.PhrasesSentences

class SentenceClickHandler(
    private val viewHolder: PhraseSpeakViewHolder,
    private val item: PhrasesSentences,
    private val position: Int,
    private val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                viewHolder.speakPhrase.invoke(item, position)
            }
            else -> {
                viewHolder.speakPhrase.invoke(item, position)
            }
        }
    }
}

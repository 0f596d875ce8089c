/*
 * Collects the repository's results for the trimmed word into an ActivityAction bound to the view
 * model and context.
 */
package dic.input

import android.content.Context

internal class WordTranslationCollector(
    private val holder: DictionaryViewModel,
    private val word: String,
    private val context: Context,
) {

    suspend fun collectTranslations() {
        holder.repo.getWord(word.trim()).collect(ActivityAction(holder, context))
    }
}

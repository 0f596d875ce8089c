/*
 * Suspend function object that looks up the recent entry for the word, trimmed so surrounding
 * whitespace never affects the lookup, in the view model's repository. It collects the result with
 * a RecentCollector for the same view model.
 */
package app.dictionary.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RecentWordsLoader(
    private val viewModel: DictionaryViewModel,
    private val word: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    /** Загрузка и обновление информации о последнем слове */
    suspend fun load() {
        val withTranslation = viewModel.repository.getRecentWord(word.trim())
        withTranslation.collect(RecentCollector(viewModel))
    }
}

/*
 * Suspends on Dispatchers.IO only for the repository lookup, then returns to the calling context
 * for the view updates. A failure other than cancellation re-enables the search input, hides the
 * progress bar and shows a network error; a result gets the same cleanup before either a not-found
 * toast or ActivityAction, which starts the details screen.
 */
package dic.input

import android.view.View
import com.helper.language.dicc.DictionaryWord
import com.helper.language.utilitiess.showToastMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity
import kotlin.coroutines.Continuation

/**
 * Looks [query] up through the repository (which stores it as a recent word), then ends the
 * loading state of [activity] and opens the word, or says that nothing was found.
 */
class SearchJob(
    private val viewModel: DictionaryViewModel,
    private val query: String,
    private val activity: DicsInputDataActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val word: DictionaryWord? = try {
            withContext(Dispatchers.IO) { viewModel.repo.getWord(query).firstOrNull() }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not swallowed by the catch below.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            activity.binding.searchInput.isEnabled = true
            activity.binding.progressBar?.visibility = View.GONE
            activity.showToastMessage(activity.getString(R.string.network_error_please_try_later))
            return
        }
        activity.binding.searchInput.isEnabled = true
        activity.binding.progressBar?.visibility = View.GONE
        // Covers both a flow that emitted nothing, which firstOrNull turns into null, and an empty
        // word list.
        if (word.isNullOrEmpty()) {
            activity.showToastMessage(activity.getString(R.string.word_not_found))
        } else {
            ActivityAction(activity, viewModel).emit(word)
        }
    }
}

package dic.input

import com.helper.language.database.dic.history.Recentt
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the view model's recent-word lists in step with the recent table (see loadHistory). */
class LoadHistoryCoroutine(
    private val viewModel: DictionaryViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.getRecentList().collect { list: List<Recentt> ->
            viewModel.results.value = list
            @Suppress("UNCHECKED_CAST")
            (ApplyRecentListJob(viewModel, null) as suspend (List<Recentt>) -> Unit).invoke(list)
        }
    }
}

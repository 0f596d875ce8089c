package dic.input

import com.helper.language.repository.DiccRepoo
import kotlinx.coroutines.CoroutineScope

/** Deletes every recent word through the repository. */
class ClearRecentJob(private val repo: DiccRepoo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repo.clearRecent()
}

package welnovel

import com.helper.language.database.dic.fav.Favourites
import kotlinx.coroutines.CoroutineScope

/** Publishes every change of the bookmark table to the view model's items (see loadFavourites). */
class LoadFavouritesJob(private val viewModel: WelnoVelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getBookmarks().collect { list: List<Favourites> ->
            @Suppress("UNCHECKED_CAST")
            (SetListContinuation(viewModel, null) as suspend (List<Favourites>) -> Unit).invoke(list)
        }
    }
}

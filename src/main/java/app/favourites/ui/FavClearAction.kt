/*
 * Ends the bookmarks selection mode, either by deleting the selected bookmarks or by just
 * cancelling, and dismisses the delete dialog on every path. The instance is itself a () -> Unit,
 * so invoke forwards to clearFavourites and callers can keep it as a plain callback.
 */
package app.favourites.ui

import adapters.FavAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment

// action 0: delete the selected bookmarks, otherwise: cancel the selection
class FavClearAction(val fragment: FavFragment, val action: Int) : () -> Unit {
    override fun invoke() = clearFavourites()
    fun clearFavourites() {
        when (action) {
            0 -> {
                val items = fragment.adapter.selectedItems
                if (items.isNotEmpty()) {
                    with(fragment.viewModel) {
                        // Deletion runs in viewModelScope and is not awaited. Selection mode, the
                        // adapter selection and the title are reset right away on the calling
                        // thread.
                        viewModelScope.launch { deleteBookmarks(items) }
                        isSelectionMode = false
                        with(fragment) {
                            adapter.clearSelection()
                            // Only the delete path puts the title back to the fixed text. The
                            // empty and cancel paths leave countText as it was.
                            hostContext.let { it as WelnoVelActivity }.binding?.countText?.text =
                                "Bookmarks"
                            updateVisibility()
                        }
                    }
                } else {
                    with(fragment) {
                        viewModel.isSelectionMode = false
                        adapter.clearSelection()
                        updateVisibility()
                    }
                }
                fragment.deleteDialogHandler.dismissDialog()
            }

            else -> {
                with(fragment) {
                    viewModel.isSelectionMode = false
                    adapter.clearSelection()
                    updateVisibility()
                }
                fragment.deleteDialogHandler.dismissDialog()
            }
        }
    }

    companion object {
        /** Empties the shown bookmarks at once, before the emptied table comes back through items. */
        @JvmStatic
        fun clearList(items: MutableLiveData<Any?>, adapter: FavAdapter) {
            adapter.items.clear()
            adapter.clearSelection()
            // A new empty ArrayList is set rather than clearing the old value. Setting
            // LiveData.value directly must happen on the main thread.
            items.value = ArrayList<Any>()
        }
    }
}

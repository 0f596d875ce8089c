/*
 * Ends the history screen's selection mode as a no-argument callback. When caseIndex is 0, it
 * deletes the adapter's selected entries through the view model and resets the activity's count
 * label. Any other caseIndex only cancels the selection. Both paths clear the pending flag and the
 * selection, refresh the header views, and dismiss the delete dialog.
 */
package app.favourites.ui

import com.helper.language.database.dic.history.Recentt
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment

class HistoryClearAction(val historyFragment: HistoryFragment, val caseIndex: Int): Function0<Unit> {

    override fun invoke() {
        clearHistory()
    }

    fun clearHistory() {
        when(caseIndex){
            0 -> {
                val selectedItemsList: ArrayList<Recentt> = historyFragment.adapter.selectedItems
                // With nothing selected, the deletion and label reset are skipped, so case 0 then
                // behaves like the cancel branch.
                if (selectedItemsList.isNotEmpty()) {
                    historyFragment.viewModel.deleteRecent(selectedItemsList)
                    historyFragment.viewModel.pending = false
                    historyFragment.adapter.clearSelection()
                    // The label is written back because HistoryObserver's count case fills
                    // countView with the selection size while items are selected.
                    historyFragment.mContext?.let {
                        (it as WelnoVelActivity).
                        binding?.countView?.text =
                            "History"
                    }
                    historyFragment.updateHeaderViews()
                } else {
                    historyFragment.viewModel.pending = false
                    historyFragment.adapter.clearSelection()
                    historyFragment.updateHeaderViews()
                }
                historyFragment.deleteDialogHandler.dismissDialog()
            }
            else -> {
                historyFragment.viewModel.pending = false
                historyFragment.adapter.clearSelection()
                historyFragment.updateHeaderViews()
                historyFragment.deleteDialogHandler.dismissDialog()
            }
        }
    }
}

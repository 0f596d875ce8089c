package dic.input

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity

/**
 * The buttons of the search screen's delete dialog: kind 0 deletes the selected recent words,
 * any other kind keeps them. Both leave selection mode and close the dialog.
 */
class DeleteDialogAction(private val activity: DicsInputDataActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0 && activity.adapter.selectedItems.isNotEmpty()) {
            activity.viewModel.deleteRecent(ArrayList(activity.adapter.selectedItems))
        }
        activity.viewModel.pending = false
        activity.adapter.clearSelection()
        activity.updateViewState()
        activity.deleteDialogHandler.dismissDialog()
    }
}

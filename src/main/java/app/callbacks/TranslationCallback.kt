/*
 * Reacts to one incoming value in one of three ways, chosen by kind: 0 rebuilds the history list
 * from database rows, 1 switches multi-select mode, and any other kind opens a tapped history
 * item. Kind is fixed when the object is built, so each instance casts value to a single type, and
 * a value of another type throws ClassCastException. Every path writes straight into the
 * fragment's fields, views or adapter, so invoke has to run on the main thread.
 */
package app.callbacks

import android.view.View
import app.language.utils.createRecentStore
import app.language.utils.showSingleToast
import app.language.utils.isInternetConnected
import app.ui2.HistoryAdapter
import ads2.CoreController
import app.state.AppState
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment

class TranslationCallback(
        private val fragment: TranslationFragment,
        private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<TranslationHistory>
                fragment.parentCallback?.updateSelectAll(false)
                val currentList = fragment.listTranslation
                fragment.clearSelection()

                // A toast shows only when a non-empty list shrinks. For example, 5 rows to 3 shows
                // the deleted message, 5 to 0 shows the all-deleted message, and 0 to 0 shows
                // nothing.
                if (currentList.isNotEmpty() && (list.isEmpty() || list.size < currentList.size)) {
                    val msg = if (list.isEmpty()) {
                        fragment.getString(R.string.all_history_deleted)
                    } else {
                        fragment.getString(R.string.deleted_successfully)
                    }
                    fragment.requireContext().showSingleToast(msg)
                }

                // Each row is mapped into a new ArrayList, which replaces the fragment's list
                // outright.
                val newList = ArrayList(list.map(ConversationMapper::toHistoryDto))
                fragment.listTranslation = newList
                if (newList.isEmpty()) {
                    fragment.pendingCheck = true
                    AppState.selectionCallback?.invoke(true)
                    // INVISIBLE keeps the group's layout space, while VISIBLE shows it only for an
                    // empty list.
                    fragment.binding.group.visibility = View.VISIBLE
                } else {
                    fragment.pendingCheck = true
                    AppState.selectionCallback?.invoke(false)
                    fragment.binding.group.visibility = View.INVISIBLE
                }
                fragment.adapterHistory.items = fragment.listTranslation
                // The whole list was replaced, so every row is rebound.
                fragment.adapterHistory.notifyDataSetChanged()
            }
            1 -> {
                val boolean = value as Boolean
                fragment.isMultiSelect = boolean
                // This flag is set through the class, so it is shared by all HistoryAdapter
                // instances, not only this fragment's adapter.
                HistoryAdapter.isSelectionMode = boolean
                fragment.parentCallback?.updateSelectAll(boolean)
                fragment.selectionCallback?.enterSelectionMode(0, false)
                fragment.adapterHistory.notifyDataSetChanged()
            }
            else -> {
                val item = value as translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
                // When offline, the item opens at once with no ad and no progress setup.
                if (fragment.requireActivity().isInternetConnected()) {
                    // Non-purchasing users see an ad before the item opens
                    if (!fragment.requireActivity().createRecentStore().preferences.getBoolean("IS_PURCHASED", false)) {
                        CoreController.repository
                            .interstitialManager()
                            .showInterstitialAds(
                                fragment.requireActivity(),
                                "history_translation_open_item",
                                "history_translation_open_item",
                                AdsCallbackAdapter(fragment, item, 1)
                            )
                    } else {
                        TranslationFragment.openDetail(fragment, item)
                    }
                    // This runs after either online branch, including right after the ad request
                    // is made.
                    fragment.setupProgress()
                } else {
                    TranslationFragment.openDetail(fragment, item)
                }
            }
        }
    }
}

/*
 * Handles the three toolbar buttons of the history screen in selection mode, with the same
 * branches as the bookmarks listener but on a HistoryFragment and its recent items. Here sharing
 * and deleting both run only when isDoubleClick() returns true, and the share chooser title is the
 * literal "Share". The host context must be a WelnoVelActivity.
 */
package app.favourites.ui

import android.content.Intent
import android.view.View
import com.helper.language.utilitiess.isDoubleClick
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment

// action 0: toggle select all, 1: share selected history, otherwise: ask to delete
class HistoryActionClickListener(
    val fragment: HistoryFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(fragment) {
                    // If every item is selected, the selection is cleared and the empty box is
                    // shown; otherwise all items are selected. With no items, 0 equals 0, so the
                    // clear path runs.
                    if (adapter.itemCount == adapter.selectedItems.size) {
                        adapter.setSelectAll(false)
                        (hostContext as WelnoVelActivity).binding?.selectAllIcon?.setImageResource(
                            R.drawable.ic_empty_box
                        )
                    } else {
                        adapter.setSelectAll(true)
                        (hostContext as WelnoVelActivity).binding?.selectAllIcon?.setImageResource(
                            R.drawable.ic_original
                        )
                    }
                }
            }

            1 -> {
                if (isDoubleClick()) {
                    val items = fragment.adapter.selectedItems
                    // With nothing selected, the click does nothing.
                    if (items.isNotEmpty()) {
                        // Uses the same text layout as the bookmark share: a header, a package
                        // name line, a blank line, then each entry as formatRecent gives it, with
                        // no separator added between entries.
                        val shareContent = StringBuilder().apply {
                            append(fragment.getString(R.string.uds))
                            append("\nDownload the app from play store: ")
                            append((fragment.hostContext as WelnoVelActivity).packageName)
                            append("\n")
                            append("\n")
                            items.forEach { recentt -> append(dic.input.DictionaryViewModel.formatRecent(recentt)) }
                        }
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, shareContent.toString())
                            type = "text/plain"
                        }

                        fragment.startActivity(Intent.createChooser(sendIntent, "Share"))
                    }
                }
            }

            else -> {
                if (isDoubleClick()) {
                    fragment.showDeleteDialog()
                }
            }
        }
    }

}

/*
 * Handles the three toolbar buttons of the bookmarks screen in selection mode, acting on the
 * FavFragment adapter's selection. One listener is made per button, and the action number passed
 * in picks the branch in onClick. The host context must be a WelnoVelActivity, because its binding
 * holds the select-all icon updated here.
 */
package app.favourites.ui

import android.content.Intent
import android.view.View
import com.helper.language.utilitiess.isDoubleClick
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment

// action 0: toggle select all, 1: share selected bookmarks, otherwise: ask to delete
class FavActionClickListener(val fragment: FavFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // All selected means deselect: with 4 items and 4 selected, every item is cleared;
                // with 2 selected, all 4 become selected. An empty list gives 0 == 0 and takes the
                // deselect path.
                if (fragment.adapter.itemCount == fragment.adapter.selectedItems.size) {
                    with(fragment) {
                        adapter.setSelectAll(false)
                        (hostContext as WelnoVelActivity).run { binding?.selectAllIcon?.setImageResource(
                            R.drawable.ic_empty_box) }
                    }
                } else {
                    fragment.adapter.setSelectAll(true)
                    (fragment.hostContext as WelnoVelActivity).run { binding?.selectAllIcon?.setImageResource(
                        R.drawable.ic_original) }
                }
            }

            1 -> {
                val items = fragment.adapter.selectedItems
                // An empty selection sends nothing and opens no chooser.
                if (items.isNotEmpty()) {
                    val shareContent = StringBuilder().apply {
                        // The header text comes first, then a line with the package name, then a
                        // blank line. Each formatted bookmark follows, with no separator added
                        // between them here.
                        append((fragment.getString(R.string.uds) + "\nDownload the app from play store: " + (fragment.hostContext as WelnoVelActivity).packageName + "\n\n"))
                        items.forEach { favourites -> append(welnovel.WelnoVelViewModel.formatWord(favourites)) }
                    }
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareContent.toString())
                        type = "text/plain"
                    }
                    fragment.startActivity(Intent.createChooser(sendIntent, fragment.getString(R.string.share)))
                }
            }

            else -> if (isDoubleClick()) fragment.showDeleteDialog()
        }
    }

}

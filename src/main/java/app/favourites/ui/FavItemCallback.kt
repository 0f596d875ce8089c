/*
 * Receives adapter and list events for the bookmarks screen and routes them to the FavFragment by
 * the action number. Actions 0 and 1 take a Favourites item and both go through handleFavourite,
 * which branches on action again. Action 2 takes the selection count, and any other action takes
 * the full bookmarks list. The host must be a WelnoVelActivity for the count and icon updates.
 */
package app.favourites.ui

import android.content.Intent
import android.view.View
import com.helper.language.database.dic.fav.Favourites
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment

class FavItemCallback(val fragment: FavFragment, val action: Int) :
    (Any) -> Unit {
    override fun invoke(any: Any) {
        when (action) {
            0 -> {
                handleFavourite(any as Favourites)
            }

            1 -> {
                handleFavourite(any as Favourites)
            }

            // selection count changed
            2 -> {
                val count = (any as Number).toInt()
                fragment.hostContext.let { it as WelnoVelActivity }.binding?.countText?.text =
                    count.toString()
                // With 5 items, a count of 3 shows the empty box and a count of 5 shows the filled
                // icon. A count above itemCount changes neither.
                if (count < fragment.adapter.itemCount) {
                    fragment.hostContext.let { it as WelnoVelActivity }
                        .binding?.selectAllIcon?.setImageResource(R.drawable.ic_empty_box)
                } else if (count == fragment.adapter.itemCount) {
                    fragment.hostContext.let { it as WelnoVelActivity }
                        .binding?.selectAllIcon?.setImageResource(R.drawable.ic_original)
                }
            }

            // bookmarks list updated
            else -> {
                (any as List<Favourites>).let {
                    // An empty list only swaps which view is visible and leaves adapter.items
                    // untouched.
                    if (it.isNotEmpty()) {
                        fragment.binding?.recyclerView?.visibility = View.VISIBLE
                        fragment.binding?.container?.visibility = View.GONE
                        fragment.adapter.apply {
                            items.clear()
                            items.addAll(it)
                            notifyDataSetChanged()
                        }
                    } else {
                        fragment.binding?.recyclerView?.visibility = View.GONE
                        fragment.binding?.container?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    fun handleFavourite(favorites: Favourites) {
        if (action == 0) {
            // Action 0 opens the details screen with the word under the "data" extra, and the
            // result comes back to the fragment.
            val intent = Intent(fragment.hostContext, DictionaryBrieflyDetailsActivity::class.java)
            intent.putExtra("data", favorites.word)
            fragment.startActivityForResult(intent, 1)
        } else {
            // Action 1 turns on selection mode and lets the fragment redraw its controls.
            fragment.viewModel.isSelectionMode = true
            fragment.updateVisibility()
        }
    }
}

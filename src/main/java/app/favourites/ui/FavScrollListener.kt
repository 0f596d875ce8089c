/*
 * Sets the host toolbar's elevation from whether the bookmarks list can scroll any further up.
 */
package app.favourites.ui

import androidx.recyclerview.widget.RecyclerView
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment

class FavScrollListener(val fragment: FavFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Toolbar is flat while the list is scrolled to the top
        if (!recyclerView.canScrollVertically(-1)) {
            with(fragment) {
                (hostContext as WelnoVelActivity).run { binding?.toolbar?.elevation = 0f }
            }
        } else {
            with(fragment) {
                (hostContext as WelnoVelActivity).run { binding?.toolbar?.elevation = 8f }
            }
        }
    }

}

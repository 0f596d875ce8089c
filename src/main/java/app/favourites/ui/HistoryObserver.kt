/*
 * Routes values from several observed sources into the history screen, with caseIndex fixed per
 * instance to say which source it serves. Cases 0 and 1 receive a tapped or long-pressed Recentt:
 * 0 opens the details screen and 1 enters pending selection mode. Case 2 gets the selection count
 * and updates the activity's label and icon. Case 3 gets a DictionaryWord and opens details for
 * its first entry. Any other index receives the full recent list and swaps between the list and
 * the empty container.
 */
package app.favourites.ui

import android.content.Intent
import android.util.Log
import android.view.View
import com.helper.language.database.dic.history.Recentt
import com.helper.language.dicc.DictionaryWord
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment

class HistoryObserver(val historyFragment: HistoryFragment, val caseIndex: Int): Function1<Any?, Unit> {

    /**
     * Each branch casts value without checking, so pairing an instance with a source of the wrong
     * type throws ClassCastException.
     */
    override operator fun invoke(value: Any?) {
        when(caseIndex){
            0 -> handleRecent(value as Recentt)
            1 -> handleRecent(value as Recentt)
            2 -> {
                val size = value as Int
                historyFragment.mContext?.let {
                    (it as WelnoVelActivity).binding?.countView?.text = size.toString()
                    // The up-arrow icon shows while only part of the list is selected, and the
                    // delete icon once every item is. For example, 3 of 5 gives the arrow and 5 of
                    // 5 gives delete.
                    if (size < historyFragment.adapter.itemCount){
                        (historyFragment.mContext as WelnoVelActivity).binding?.iconView?.setImageResource(R.drawable.ic_up_arrow)
                    }else if (size == historyFragment.adapter.itemCount){
                        (historyFragment.mContext as WelnoVelActivity).binding?.iconView?.setImageResource(R.drawable.ic_delete_new)
                    }
                }
            }
            // A null value is ignored, so no screen opens.
            3 -> {
                val list = value as DictionaryWord?
                if (list != null){
                    val context = historyFragment.mContext as WelnoVelActivity
                    val intent =
                        Intent(
                            context,
                            DictionaryBrieflyDetailsActivity::class.java
                        )
                    // The intent carries request code 3 here, while a tap from handleRecent uses
                    // 2, so the fragment's result handling can tell the two launches apart.
                    intent.putExtra("wtd", false)
                    val selectedWord =
                        list[0].word
                    intent.putExtra("data", selectedWord)
                    historyFragment. startActivityForResult(intent, 3)
                }
            }
            else -> {
                val listMessage = value as List<Recentt>
                Log.d("DictionaryInputActivity", "initObservers: $listMessage")
                // An empty list hides the recycler and shows the container instead. The list is
                // still submitted, so the adapter is cleared as well.
                if (listMessage.isNotEmpty()) {
                    historyFragment.binding?.recyclerView?.visibility = View.VISIBLE
                    historyFragment.binding?.container?.visibility = View.GONE
                } else {
                    historyFragment.binding?.recyclerView?.visibility = View.GONE
                    historyFragment.binding?.container?.visibility = View.VISIBLE
                }
                historyFragment.adapter.submitList( listMessage)

            }
        }

    }

    fun handleRecent(recentt: Recentt){
        when(caseIndex){
            0 -> {
                historyFragment.mContext?.let {
                    val intent = Intent(it, DictionaryBrieflyDetailsActivity::class.java)
                    intent.putExtra("data", recentt.word)
                    historyFragment.startActivityForResult(intent, 2)
                }
            }
            else -> {
                // Setting pending before updateHeaderViews lets the header render the selection
                // state; HistoryClearAction later sets it back to false.
                historyFragment.viewModel.pending = true
                historyFragment.updateHeaderViews()
            }
        }
    }
}

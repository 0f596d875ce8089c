/*
 * Receives the phrase screen's observed values: case 0 takes a list of phrase categories and any
 * other case takes an error message. Case 0 appends every category's sentences to searchResults
 * and filterSentenceList. When a pending search text exists, it then enters search mode with that
 * text. Otherwise it shows the content or the empty state, adds one PhraseFragment per category to
 * the pager adapter and refreshes the list from searchResults. The error case hides the loading
 * view and toasts any non-null message.
 */
package app.callbacks3

import android.view.View
import app.language.utils.showSingleToast
import app.ui2.PhraseAdapter
import java.util.Locale
import translate.all.language.translator.cameratranslator.model.PhraseCatSentences
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment

// Observers of PhraseSentencesActivity for the loaded phrases and for errors, selected by case
internal class PhraseSentencesHandler(private val activity: PhraseSentencesActivity, private val `case`: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (`case`) {
            0 -> {
                activity.listPareses = o as ArrayList<PhraseCatSentences>
                for (phraseCatSentences in activity.listPareses) {
                    // searchResults must be non-null. Both lists are appended to and not cleared,
                    // so each delivery adds to what earlier ones added.
                    activity.searchResults!!.addAll(phraseCatSentences.list)
                    activity.filterSentenceList.addAll(phraseCatSentences.list)
                    activity.binding.viewLoading.setVisibility(View.GONE)
                }
                // The search branch skips the pager and updatePhraseList; setSelection puts the
                // cursor after the restored text.
                if (activity.viewModel.isDone && activity.viewModel.pendingLanguage.length > 0) {
                    activity.enterSearchMode()
                    val viewModelString: String = activity.viewModel.pendingLanguage
                    activity.binding.searchInput.setText(viewModelString)
                    activity.binding.searchInput.setSelection(activity.viewModel.pendingLanguage.length)
                } else {
                    // An empty list hides the content as INVISIBLE, keeping its space, and shows
                    // the empty state.
                    activity.binding.contentLayout.setVisibility(if (!activity.listPareses.isEmpty()) View.VISIBLE else View.INVISIBLE)
                    activity.binding.emptyState.setVisibility(if (activity.listPareses.isEmpty()) View.VISIBLE else View.GONE)
                    if (!activity.listPareses.isEmpty()) {
                        for (phraseCatSentences in activity.listPareses) {
                            // If the adapter is null, no fragment or title is added for the
                            // category.
                            val it: PhraseAdapter? = activity.pagerAdapter
                            if (it != null) {
                                val phraseFragment = PhraseFragment(phraseCatSentences.list, activity.catId)
                                var str: String = phraseCatSentences.cateName
                                // Capitalizes the category name: first letter kept, the rest lower case
                                if (str.length > 0) {
                                    // For example, "FOOD" becomes "F" + "ood" = "Food", with the
                                    // rest lowered by Locale.ROOT rules.
                                    val substring = str.substring(0, 1)
                                    val substring2 = str.substring(1)
                                    val lowerCase = substring2.lowercase(Locale.ROOT)
                                    str = substring + lowerCase
                                }
                                it.fragments.add(phraseFragment)
                                it.titles.add(str)
                                // Fragments and titles are added in pairs, so their indexes match;
                                // the adapter is notified after each one.
                                it.notifyDataSetChanged()
                            }
                        }
                    }
                    activity.binding.viewLoading.setVisibility(View.GONE)
                    activity.updatePhraseList(activity.searchResults!!)
                }
            }
            else -> {
                // A null message only hides the loading view.
                val str = o as String?
                activity.binding.viewLoading.setVisibility(View.GONE)
                if (str != null) {
                    activity.showSingleToast(str)
                }
            }
        }
    }
}

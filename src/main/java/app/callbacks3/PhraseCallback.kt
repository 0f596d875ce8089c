package app.callbacks3

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.model.PhraseTypes
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity
import app.language.utils.showSingleToast

/**
 * Callbacks used by [PhraseActivity], selected by [type]:
 *
 * 0 – view click: starts [PhraseClickCoroutine] on the IO dispatcher.
 * 1 – phrase list loaded: stores the list and either restores the search
 *     or shows the whole list.
 * else – message text: shown as a toast when not null.
 */
class PhraseCallback(
    val activity: PhraseActivity,
    val type: Int,
) : (Any?) -> Unit {

    /**
     * The argument's type depends on [type]. An argument of the wrong kind throws
     * ClassCastException at the cast in its branch.
     */
    override fun invoke(p1: Any?) {
        when (type) {

            0 -> {
                p1 as View
                activity.lifecycleScope.launch(Dispatchers.IO) { PhraseLanguageSwapCoroutine(activity).invoke() }
            }

            1 -> {
                val list = p1 as List<*>
                @Suppress("UNCHECKED_CAST")
                activity.phraseList = list as ArrayList<PhraseTypes>
                // An empty search text shows the full list, even while searching.
                if (activity.viewModel.isBusy && activity.viewModel.pendingText.length > 0) {
                    activity.showSearchBar()
                    (activity.binding.editText as EditText).setText(activity.viewModel.pendingText)
                    (activity.binding.editText as EditText).setSelection(activity.viewModel.pendingText.length)
                } else {
                    PhraseActivity.showPhrases(activity, activity.phraseList)
                }
            }

            else -> {
                // A null message is ignored, and any other non-String value throws.
                val str = p1 as String?
                if (str != null) {
                    activity.showSingleToast(str)
                }
            }
        }
    }
}

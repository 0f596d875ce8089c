package dic.input

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import com.helper.language.database.dic.history.Recentt
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.dicdetial.DictionaryBrieflyDetailsActivity
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity

/**
 * Callbacks of the dictionary search screen, chosen by kind: 0 a recent word was tapped (opens
 * it), 1 a recent word was long-pressed (selection mode), 2 the selected count changed, 3 the
 * recent list, 4 the recent list for the empty state, 5 the word suggestions for the search field.
 */
class AdapterCallback(private val activity: DicsInputDataActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val recent = value as Recentt
                val intent = Intent(activity, DictionaryBrieflyDetailsActivity::class.java)
                intent.putExtra("data", recent.word)
                activity.startActivityForResult(intent, 2)
            }
            1 -> {
                activity.viewModel.pending = true
                activity.updateViewState()
            }
            2 -> {
                val count = (value as Number).toInt()
                activity.binding.selectAllIcon.setImageResource(
                    if (count == activity.adapter.itemCount) R.drawable.ic_select_all else R.drawable.ic_check_circle_unselected
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                activity.adapter.submitList(value as List<Recentt>?)
            }
            4 -> {
                val list = value as List<*>?
                activity.binding.recyclerView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val words = value as List<String>? ?: return
                val input = activity.binding.searchInput
                input.setAdapter(ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, words))
                if (input.hasFocus() && words.isNotEmpty()) input.showDropDown()
            }
        }
    }
}

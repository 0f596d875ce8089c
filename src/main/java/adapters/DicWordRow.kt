package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import translate.all.language.translator.cameratranslator.R

/** The views of item_dic_word, the row of the dictionary's recent and bookmark lists. */
class DicWordRow(val root: View) {
    val wordText: TextView = root.findViewById(R.id.tvDicWord)
    val checkIcon: ImageView = root.findViewById(R.id.ivDicWordCheck)

    /** Shows [word]; the check icon only in selection mode, filled when [selected]. */
    fun show(word: String, selectionMode: Boolean, selected: Boolean) {
        wordText.text = word
        checkIcon.visibility = if (selectionMode) View.VISIBLE else View.GONE
        checkIcon.setImageResource(if (selected) R.drawable.ic_select_all else R.drawable.ic_check_circle_unselected)
    }

    companion object {
        fun inflate(parent: ViewGroup) =
            DicWordRow(LayoutInflater.from(parent.context).inflate(R.layout.item_dic_word, parent, false))
    }
}

/*
 * Each row is the platform's simple_list_item_1, whose root is one TextView that the holder keeps
 * directly. items can be replaced outright; nothing here notifies the list of that.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import translate.all.language.translator.cameratranslator.model.LanguageCode

/** Lists the phrasebook languages by name; tapping a row hands its language to [onClick]. */
class PhraseLanguageAdapter(private val onClick: (LanguageCode) -> Unit) :
    RecyclerView.Adapter<PhraseLanguageAdapter.LanguageViewHolder>() {
    var items: ArrayList<LanguageCode> = ArrayList()

    class LanguageViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = items[position]
        holder.textView.text = language.name
        // Set again on each bind, so a recycled row always reports the language it currently
        // shows.
        holder.textView.setOnClickListener { onClick(language) }
    }
}

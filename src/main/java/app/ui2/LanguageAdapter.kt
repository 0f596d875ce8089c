/*
 * Each row inflates item_app_language, and the holder looks up its flag, name and check views
 * once. Binding only reads a language's flag resource, name and defaultLanguage flag. Nothing here
 * changes that flag, so the check mark moves only when the items are updated and the rows rebound.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.AppLanguage

/**
 * The app language grid: each row shows a language's flag and name, and a check mark on the
 * chosen one. A tap hands the language to [onSelect].
 */
class LanguageAdapter(private val onSelect: (AppLanguage) -> Any?) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    @JvmField
    var items: ArrayList<AppLanguage> = ArrayList()

    /**
     * Views are found once per holder rather than on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.ivLanguageFlag)
        val name: TextView = view.findViewById(R.id.tvLanguageName)
        val check: ImageView = view.findViewById(R.id.ivLanguageCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_language, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = items[position]
        holder.flag.setImageResource(language.flag)
        holder.name.text = language.language
        // INVISIBLE keeps the check mark's space in the row even when it is hidden.
        holder.check.visibility = if (language.defaultLanguage) View.VISIBLE else View.INVISIBLE
        // Sets the row's selected state, which state-list drawables in the layout can show.
        holder.itemView.isSelected = language.defaultLanguage
        holder.itemView.setOnClickListener { onSelect(language) }
    }
}

package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.adview.activity.b.m_2
import com.helper.language.database.dic.history.Recentt

/**
 * The dictionary's recent words. A tap opens the word ([onItemClick]); a long press enters
 * selection mode ([viewMode] 2, [onItemLongClick]); [onSelectionChanged] gets the selected count.
 * [adapterInit] is true on the search screen and false on the saved-words screen.
 */
class HistoryAdapter(
    @JvmField val onItemClick: (Recentt) -> Unit,
    @JvmField val onItemLongClick: (Recentt) -> Unit,
    @JvmField val onSelectionChanged: (Int) -> Unit,
    val adapterInit: Boolean,
) : ListAdapter<Recentt, HistoryItemViewHolder>(DIFF) {
    @JvmField
    val differ = AsyncListDiffer(this, DIFF)

    @JvmField
    val selectedItems = ArrayList<Recentt>()

    @JvmField
    var viewMode = 0

    override fun getItemCount(): Int = differ.currentList.size

    override fun submitList(list: List<Recentt>?) = differ.submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HistoryItemViewHolder(this, DicWordRow.inflate(parent))

    override fun onBindViewHolder(holder: HistoryItemViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    fun selectAll(select: Boolean) {
        selectedItems.clear()
        if (select) selectedItems.addAll(differ.currentList)
        notifyDataSetChanged()
        onSelectionChanged(selectedItems.size)
    }

    fun setAllSelected(select: Boolean) = selectAll(select)

    fun setSelectAll(select: Boolean) = selectAll(select)

    /** Leaves selection mode with nothing selected. */
    fun clearSelection() {
        viewMode = 0
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /** Empties the list and leaves selection mode. */
    fun clear() {
        clearSelection()
        differ.submitList(null)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Recentt>() {
            override fun areItemsTheSame(oldItem: Recentt, newItem: Recentt) = oldItem.word == newItem.word
            override fun areContentsTheSame(oldItem: Recentt, newItem: Recentt) = oldItem == newItem
        }
    }
}

/** A row of [HistoryAdapter]. */
class HistoryItemViewHolder(private val adapter: HistoryAdapter, private val row: DicWordRow) :
    RecyclerView.ViewHolder(row.root) {

    fun bind(recent: Recentt) {
        row.show(recent.word, adapter.viewMode == 2, recent in adapter.selectedItems)
        row.root.setOnClickListener(m_2(adapter, 3, this, recent))
        row.root.setOnLongClickListener {
            if (adapter.viewMode != 2) {
                adapter.viewMode = 2
                adapter.onItemLongClick(recent)
                selectItem(recent)
            }
            true
        }
    }

    /** Selects or unselects [recent] and reports the new count. */
    fun selectItem(recent: Recentt) {
        if (!adapter.selectedItems.remove(recent)) adapter.selectedItems.add(recent)
        adapter.notifyDataSetChanged()
        adapter.onSelectionChanged(adapter.selectedItems.size)
    }

    companion object {
        @JvmField
        val stability = 0
    }
}

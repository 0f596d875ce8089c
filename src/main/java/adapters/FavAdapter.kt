/*
 * Shows the dictionary's bookmarked words in a RecyclerView that has a selection mode. The adapter
 * owns items, selectedItems and viewMode. Each row holder reads them when it binds, and changes
 * them on a long press or a selection before asking the adapter to redraw every row and report the
 * count. A long press sets viewMode to 2 and selects that row; clearSelection sets it back to 0.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.adview.activity.b.m_2
import com.helper.language.database.dic.fav.Favourites

/**
 * The dictionary's bookmarked words. A tap opens the word ([onItemClick]); a long press enters
 * selection mode ([viewMode] 2, [onItemLongClick]); [onSelectionChanged] gets the selected count.
 */
class FavAdapter(
    @JvmField val onItemClick: (Favourites) -> Unit,
    @JvmField val onItemLongClick: (Favourites) -> Unit,
    @JvmField val onSelectionChanged: (Int) -> Unit,
) : RecyclerView.Adapter<FavItemViewHolder>() {
    @JvmField
    val items = ArrayList<Favourites>()

    @JvmField
    val selectedItems = ArrayList<Favourites>()

    /**
     * 2 means selection mode, the only mode in which rows show their check icon.
     */
    @JvmField
    var viewMode = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FavItemViewHolder(this, DicWordRow.inflate(parent))

    override fun onBindViewHolder(holder: FavItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * With select false, or with no items, the reported count is 0.
     */
    fun setAllSelected(select: Boolean) {
        selectedItems.clear()
        if (select) selectedItems.addAll(items)
        notifyDataSetChanged()
        onSelectionChanged(selectedItems.size)
    }

    fun setSelectAll(select: Boolean) = setAllSelected(select)

    /** Leaves selection mode with nothing selected. */
    fun clearSelection() {
        // The selection listener is not called here, so it keeps the last count it received.
        viewMode = 0
        selectedItems.clear()
        notifyDataSetChanged()
    }
}

/** A row of [FavAdapter]. */
class FavItemViewHolder(private val adapter: FavAdapter, private val row: DicWordRow) :
    RecyclerView.ViewHolder(row.root) {

    fun bind(bookmark: Favourites) {
        row.show(bookmark.word, adapter.viewMode == 2, bookmark in adapter.selectedItems)
        row.root.setOnClickListener(m_2(adapter, 4, this, bookmark))
        row.root.setOnLongClickListener {
            // In selection mode a long press changes nothing, but returning true still consumes
            // the event.
            if (adapter.viewMode != 2) {
                adapter.viewMode = 2
                adapter.onItemLongClick(bookmark)
                selectItem(bookmark)
            }
            true
        }
    }

    /** Selects or unselects [bookmark] and reports the new count. */
    fun selectItem(bookmark: Favourites) {
        // remove returns false when the item is absent, which makes this a toggle: with [a]
        // selected, toggling a leaves [] and reports 0.
        if (!adapter.selectedItems.remove(bookmark)) adapter.selectedItems.add(bookmark)
        adapter.notifyDataSetChanged()
        adapter.onSelectionChanged(adapter.selectedItems.size)
    }

    companion object {
        @JvmField
        val stability = 0
    }
}

/*
 * Wraps an ItemBinding row for PhraseListAdapter2, using the binding's root layout as the item
 * view and keeping the owning adapter alongside it.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class PhraseViewHolder extends RecyclerView.ViewHolder {
    public final PhraseListAdapter2 adapter;
    public final ItemBinding binding;

    public PhraseViewHolder(PhraseListAdapter2 phraseListAdapter2, ItemBinding itemBinding) {
        super(itemBinding.getRootLayout());
        this.adapter = phraseListAdapter2;
        this.binding = itemBinding;
    }
}

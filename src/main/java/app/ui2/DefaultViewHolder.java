/*
 * Wraps a card layout binding as a RecyclerView row, with the binding's container as the row's
 * root view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardLayoutBinding;

public final class DefaultViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultIndex = 0;
    public final CardLayoutBinding binding;


    public DefaultViewHolder(CardLayoutBinding binding) {
        super(binding.container);
        this.binding = binding;
    }
}

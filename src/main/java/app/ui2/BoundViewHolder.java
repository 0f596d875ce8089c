/*
 * Holds a card layout binding for one RecyclerView row, using the binding's container view as the
 * row's root view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardLayoutBinding;

public final class BoundViewHolder extends RecyclerView.ViewHolder {


    public final CardLayoutBinding binding;

    public BoundViewHolder(CardLayoutBinding cardLayoutBinding) {
        super(cardLayoutBinding.container);
        this.binding = cardLayoutBinding;
    }
}

package app.ui2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.views.TextBinding;

/**
 * Holder whose item view is the binding root, cast to TextView. It keeps a selection callback.
 */
public final class TextHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultIndex = 0;
    public final TextBinding binding;
    public final j8.d_2 onSelectionChanged;


    public TextHeaderViewHolder(TextBinding textBinding, j8.d_2 function2) {
        super((TextView) textBinding.root);
        r5.a_2.j(function2, "updateSelection");
        this.binding = textBinding;
        this.onSelectionChanged = function2;
    }
}

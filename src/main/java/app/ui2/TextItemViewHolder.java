/*
 * Holds a TextBinding whose root is a single TextView, which serves as the whole item view. The
 * cast throws if the root is any other view class.
 */
package app.ui2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.views.TextBinding;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final TextBinding binding;

    public TextItemViewHolder(TextBinding textBinding) {
        super((TextView) textBinding.root);
        this.binding = textBinding;
    }
}

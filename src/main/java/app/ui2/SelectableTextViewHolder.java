package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

/**
 * Holder for a selectable text row. It keeps the selection and download callbacks and whether the
 * row may be selected.
 */
public final class SelectableTextViewHolder extends RecyclerView.ViewHolder {


    public final ItemBinding binding;
    public final Context context;
    public final boolean selectable;
    public final j8.e_2 onSelectionUpdate;
    public final j8.b_2 onDownload;

    public SelectableTextViewHolder(Context context, ItemBinding itemBinding, j8.e_2 function2, j8.b_2 function1, boolean selectable) {
        super(itemBinding.getRootLayout());
        r5.a_2.j(context, "context");
        r5.a_2.j(function2, "updateSelection");
        r5.a_2.j(function1, "download");
        this.context = context;
        this.binding = itemBinding;
        this.onSelectionUpdate = function2;
        this.onDownload = function1;
        this.selectable = selectable;
    }
}

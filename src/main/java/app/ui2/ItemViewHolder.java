/*
 * Holds a ListRowBinding row together with a Context and a two-argument callback, using the
 * binding's container view as the item view. The constructor throws when the callback is null;
 * binding and context are not checked.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListRowBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final ListRowBinding binding;
    public final Context context;
    public final Function2 function;

    public ItemViewHolder(ListRowBinding binding, Context context, Function2 function) {
        super(binding.container);
        Intrinsics.checkNotNullParameter(function, "function");
        this.binding = binding;
        this.context = context;
        this.function = function;
    }
}

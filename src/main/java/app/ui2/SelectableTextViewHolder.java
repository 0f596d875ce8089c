/*
 * Holds an item binding whose root layout becomes the row's view. It also keeps the context, a
 * selectable flag and two callbacks, a three-argument selection updater and a one-argument
 * download action, for the code that binds the row.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectableTextViewHolder extends RecyclerView.ViewHolder {


    public final ItemBinding binding;
    public final Context context;
    public final boolean selectable;
    public final Function3 onSelectionUpdate;
    public final Function1 onDownload;

    /**
     * The context and both callbacks are null-checked before being stored; the binding is
     * dereferenced first by the super call.
     */
    public SelectableTextViewHolder(Context context, ItemBinding itemBinding, Function3 function2, Function1 function1, boolean selectable) {
        super(itemBinding.getRootLayout());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function2, "updateSelection");
        Intrinsics.checkNotNullParameter(function1, "download");
        this.context = context;
        this.binding = itemBinding;
        this.onSelectionUpdate = function2;
        this.onDownload = function1;
        this.selectable = selectable;
    }
}

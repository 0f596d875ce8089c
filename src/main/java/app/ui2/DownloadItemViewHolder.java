/*
 * Holds a row binding whose frame root becomes the row's view. It also keeps the context, a
 * selectable flag and two callbacks, a three-argument selection updater and a one-argument
 * download action, for the code that binds the row.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    public final ContentBinding binding;
    public final boolean selectable;
    public final Context context;
    public final Function3 updateSelection;
    public final Function1 download;

    /**
     * The context and both callbacks are null-checked before being stored; the binding is not
     * checked here, but the super call dereferences it first.
     */
    public DownloadItemViewHolder(Context context, ContentBinding contentBinding, Function3 function2, Function1 function1, boolean selectable) {
        super(contentBinding.getFrameRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function2, "updateSelection");
        Intrinsics.checkNotNullParameter(function1, "download");
        this.context = context;
        this.binding = contentBinding;
        this.updateSelection = function2;
        this.download = function1;
        this.selectable = selectable;
    }
}

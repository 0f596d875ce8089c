package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;

/**
 * Holder for a downloadable content row. It keeps the selection and download callbacks and whether
 * the row may be selected.
 */
public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    public final ContentBinding binding;
    public final boolean selectable;
    public final Context context;
    public final j8.e_2 updateSelection;
    public final j8.b_2 download;

    public DownloadItemViewHolder(Context context, ContentBinding contentBinding, j8.e_2 function2, j8.b_2 function1, boolean selectable) {
        super(contentBinding.getFrameRoot());
        r5.a_2.j(context, "context");
        r5.a_2.j(function2, "updateSelection");
        r5.a_2.j(function1, "download");
        this.context = context;
        this.binding = contentBinding;
        this.updateSelection = function2;
        this.download = function1;
        this.selectable = selectable;
    }
}

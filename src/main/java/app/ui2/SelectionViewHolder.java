/*
 * Holds a FrameOrLayoutBinding row and a two-argument selection callback, keeping both for
 * whatever code binds the row's data.
 */
package app.ui2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameOrLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * The binding's root must be a FrameLayout. The constructor also throws if updateSelection
 * is null.
 */
public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public final FrameOrLayoutBinding binding;

    /**
     * Stored under a different name from the constructor parameter; callers read it as
     * update_selection.
     */
    public final Function2 update_selection;

    public SelectionViewHolder(FrameOrLayoutBinding frameOrLayoutBinding, Function2 updateSelection) {
        super((FrameLayout) frameOrLayoutBinding.root);
        Intrinsics.checkNotNullParameter(updateSelection, "updateSelection");
        this.binding = frameOrLayoutBinding;
        this.update_selection = updateSelection;
    }
}

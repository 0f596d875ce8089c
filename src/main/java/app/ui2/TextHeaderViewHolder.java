/*
 * Holds a text row binding whose root, a TextView, becomes the row's view, plus a two-argument
 * selection callback for the code that binds the header.
 */
package app.ui2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.views.TextBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class TextHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultIndex = 0;
    public final TextBinding binding;
    public final Function2 onSelectionChanged;


    public TextHeaderViewHolder(TextBinding textBinding, Function2 function2) {
        super((TextView) textBinding.root);
        // Only the callback is null-checked here; a null binding would already fail at the super
        // call.
        Intrinsics.checkNotNullParameter(function2, "updateSelection");
        this.binding = textBinding;
        this.onSelectionChanged = function2;
    }
}

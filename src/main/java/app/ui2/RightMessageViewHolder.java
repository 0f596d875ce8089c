package app.ui2;

import app.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A right-side conversation row. binding2 is the same ContentBinding that was passed to
 * BindingViewHolder, and the function argument must be non-null.
 */
public final class RightMessageViewHolder extends BindingViewHolder {
    public final ContentBinding binding2;
    public final j8.d_2 callback;

    public RightMessageViewHolder(ContentBinding contentBinding, j8.d_2 function) {
        super(contentBinding);
        Intrinsics.checkNotNullParameter(function, "function");
        this.binding2 = contentBinding;
        this.callback = function;
    }
}

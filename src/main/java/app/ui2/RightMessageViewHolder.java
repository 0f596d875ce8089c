/*
 * View holder for the right-side conversation messages that ConversationAdapter2 creates. It keeps
 * the ContentBinding in its own field besides passing it to BindingViewHolder, and it rejects a
 * null callback.
 */
package app.ui2;

import app.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class RightMessageViewHolder extends BindingViewHolder {
    public final ContentBinding binding2;
    public final Function2 callback;

    public RightMessageViewHolder(ContentBinding contentBinding, Function2 function) {
        super(contentBinding);
        Intrinsics.checkNotNullParameter(function, "function");
        this.binding2 = contentBinding;
        this.callback = function;
    }
}

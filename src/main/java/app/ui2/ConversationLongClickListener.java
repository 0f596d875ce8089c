/*
 * A long press on a conversation row switches the list into selection mode and marks that row as
 * selected.
 */
package app.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationLongClickListener implements View.OnLongClickListener {


    public final ConversationViewHolder holder;
    public final int position;

    public ConversationLongClickListener(ConversationViewHolder conversationViewHolder, int position) {
        this.holder = conversationViewHolder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ConversationViewHolder conversationViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(conversationViewHolder, "this$0");
        Boolean bool = Boolean.TRUE;
        // Selection mode is switched on before the row is marked, so the selection callback runs
        // with the mode already set.
        conversationViewHolder.onSelectionStateChanged.invoke(bool);
        conversationViewHolder.onSelectionChanged.invoke(this.position, bool);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

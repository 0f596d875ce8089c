/*
 * Holds a conversation row's binding together with the list, the context and three callbacks. The
 * row's click, long-click and check listeners read these callbacks when the user acts on the row.
 */
package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ListItemBinding;
import translate.all.language.translator.cameratranslator.model.Conversation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public final ListItemBinding binding;
    public final List<Conversation> conversations;
    public final Context context;
    /**
     * Called with a conversation and a Boolean, and returns a Function0 that the click listener
     * then runs.
     */
    public final Function2 onConversationClick;
    public final Function1 onSelectionStateChanged;
    /**
     * Receives (position, checked) for each change in a row's selection.
     */
    public final Function2 onSelectionChanged;

    /**
     * Only the three callbacks are null-checked. The binding cannot be null because its root is
     * read first, while the list and context are stored without a check.
     */
    public ConversationViewHolder(ListItemBinding listItemBinding, List<Conversation> list, Context context, Function2 function2, Function1 function1, Function2 function22) {
        super(listItemBinding.root);
        Intrinsics.checkNotNullParameter(function2, "function");
        Intrinsics.checkNotNullParameter(function1, "selectionStateUpdater");
        Intrinsics.checkNotNullParameter(function22, "selectionUpdater");
        this.binding = listItemBinding;
        this.conversations = list;
        this.context = context;
        this.onConversationClick = function2;
        this.onSelectionStateChanged = function1;
        this.onSelectionChanged = function22;
    }
}

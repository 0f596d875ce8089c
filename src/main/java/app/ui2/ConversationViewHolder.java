package app.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ListItemBinding;
import translate.all.language.translator.cameratranslator.model.Conversation;

/**
 * Holder for conversation rows. onConversationClick returns a Function0 that the caller runs.
 * onSelectionStateChanged takes a Boolean, and onSelectionChanged takes a position and a checked
 * state.
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public final ListItemBinding binding;
    public final List<Conversation> conversations;
    public final Context context;
    public final j8.d_2 onConversationClick;
    public final j8.b_2 onSelectionStateChanged;
    public final j8.d_2 onSelectionChanged;

    public ConversationViewHolder(ListItemBinding listItemBinding, List<Conversation> list, Context context, j8.d_2 function2, j8.b_2 function1, j8.d_2 function22) {
        super(listItemBinding.root);
        r5.a_2.j(function2, "function");
        r5.a_2.j(function1, "selectionStateUpdater");
        r5.a_2.j(function22, "selectionUpdater");
        this.binding = listItemBinding;
        this.conversations = list;
        this.context = context;
        this.onConversationClick = function2;
        this.onSelectionStateChanged = function1;
        this.onSelectionChanged = function22;
    }
}

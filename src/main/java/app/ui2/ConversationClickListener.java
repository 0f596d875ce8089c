/*
 * Handles a tap on a conversation row. Outside selection mode it opens the conversation through
 * the holder's click callback. In selection mode it toggles the row's checkbox and reports the new
 * state along with the row's position.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.functions.Function0;

import app.binding.ListItemBinding;
import translate.all.language.translator.cameratranslator.model.Conversation;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickListener implements View.OnClickListener {


    public final ConversationViewHolder holder;
    public final Conversation conversation;
    public final ListItemBinding binding;
    public final int position;

    public ConversationClickListener(ConversationViewHolder viewHolder, Conversation aiConversation, ListItemBinding listItemBinding, int position) {
        this.holder = viewHolder;
        this.conversation = aiConversation;
        this.binding = listItemBinding;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        ConversationViewHolder conversationViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(conversationViewHolder, "this$0");
        Conversation aiConversation = this.conversation;
        Intrinsics.checkNotNullParameter(aiConversation, "$conversation");
        ListItemBinding listItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(listItemBinding, "$this_apply");
        // Reads a static flag on ConversationAdapter, so one mode applies to every row at once.
        // The click callback returns a Function0, which is run at once, with false passed as its
        // second argument.
        if (!ConversationAdapter.isSelectionMode) {
            ((Function0) conversationViewHolder.onConversationClick.invoke(aiConversation, Boolean.FALSE)).invoke();
            return;
        }
        // This toggle comes from code, not from a press on the box, so the check listener skips it
        // and the change is reported here instead.
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) listItemBinding.checkItems;
        materialCheckBox.setChecked(!materialCheckBox.isChecked());
        conversationViewHolder.onSelectionChanged.invoke(position, materialCheckBox.isChecked());
    }
}

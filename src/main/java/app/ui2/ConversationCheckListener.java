/*
 * Forwards a conversation row's checkbox changes to the holder's selection callback as (position,
 * checked), but only for changes the user makes by pressing the box.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding.ListItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ListItemBinding binding;
    public final ConversationViewHolder holder;
    /**
     * The adapter position captured when the listener was built; it stays the same even if rows
     * move without this row being rebound.
     */
    public final int position;

    public ConversationCheckListener(ListItemBinding listItemBinding, ConversationViewHolder viewHolder, int position) {
        this.binding = listItemBinding;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ListItemBinding listItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(listItemBinding, "$this_apply");
        ConversationViewHolder conversationViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(conversationViewHolder, "this$0");
        // Calls to setChecked from code, such as when a recycled row is rebound, leave the box
        // unpressed, so they are not reported back as user selections.
        if (((MaterialCheckBox) listItemBinding.checkItems).isPressed()) {
            conversationViewHolder.onSelectionChanged.invoke(position, Boolean.valueOf(isChecked));
        }
    }
}

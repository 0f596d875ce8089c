/*
 * Reports a history row's checkbox changes to the holder's selection updater as (position,
 * checked), but only for changes made by pressing the box.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding.ListItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ListItemBinding binding;
    public final HistoryViewHolder holder;

    public HistoryCheckListener(ListItemBinding listItemBinding, HistoryViewHolder viewHolder) {
        this.binding = listItemBinding;
        this.holder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ListItemBinding listItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(listItemBinding, "$this_apply");
        HistoryViewHolder historyViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(historyViewHolder, "this$0");
        MaterialCheckBox checkBox = (MaterialCheckBox) listItemBinding.checkItems;
        // Unpressed changes come from code, such as the adapter setting the box while rebinding a
        // recycled row, and are not reported.
        if (checkBox.isPressed()) {
            Function2 selectionUpdater = historyViewHolder.selectionUpdater;
            // The position is read when the change happens, not captured at bind time, so it
            // follows the holder's current place in the list.
            Integer position = historyViewHolder.getPosition();
            selectionUpdater.invoke(position, isChecked);
        }

    }
}

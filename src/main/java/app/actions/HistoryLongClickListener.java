package app.actions;

import android.view.View;

import app.ui2.HistoryViewHolder;

/**
 * Long press on a history row (kind 1): selection mode starts with that row selected, as a long
 * press on a conversation row does.
 */
public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryViewHolder holder;
    public final int kind;

    public HistoryLongClickListener(HistoryViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // Read before selection mode starts: its full refresh leaves the row without a position.
        int position = this.holder.getBindingAdapterPosition();
        this.holder.selectionStateUpdater.invoke(Boolean.TRUE);
        this.holder.selectionUpdater.invoke(position, Boolean.TRUE);
        return true;
    }
}

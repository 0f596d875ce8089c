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
        this.holder.selectionStateUpdater.invoke(Boolean.TRUE);
        this.holder.selectionUpdater.invoke(this.holder.getBindingAdapterPosition(), Boolean.TRUE);
        return true;
    }
}

/*
 * Handles clicks on a phrase row of PhraseListAdapter2, which holds the phrase items and the index
 * of the last opened row in selectedPosition. Mode 0 comes from the (position, adapter)
 * constructor: it toggles the clicked phrase, closes the previously selected one and records the
 * new selection. Mode 1 comes from the (adapter, position) constructor and only closes the phrase
 * at position. Both modes notify the adapter for each row they change so the rows are rebound.
 */
package app.ui2;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.model.PhrasesSentences;

public final class PhraseClickListener implements View.OnClickListener {
    // 0 toggles the clicked phrase, 1 closes it
    public final int mode;
    public final int position;
    public final PhraseListAdapter2 adapter;

    public PhraseClickListener(int position, PhraseListAdapter2 phraseListAdapter2) {
        this.mode = 0;
        this.position = position;
        this.adapter = phraseListAdapter2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                // Out-of-range positions only log and change nothing; with 3 items, for example,
                // position 3 fails the size check.
                if (this.position >= 0 && this.adapter.items.size() > this.position) {
                    ((PhrasesSentences) this.adapter.items.get(this.position)).setOpen(!((PhrasesSentences) this.adapter.items.get(this.position)).getOpen());
                    // A value of -1 means nothing has been selected yet. The earlier row is closed
                    // only if it differs from the clicked row and is still in range. Example: with
                    // 5 items, selected 1 and a click on 4, row 1 closes and row 4 toggles open;
                    // clicking 4 again toggles it shut without touching row 1.
                    int selectedPosition = this.adapter.selectedPosition;
                    if (selectedPosition != -1 && selectedPosition != this.position && selectedPosition < this.adapter.items.size()) {
                        ((PhrasesSentences) this.adapter.items.get(this.adapter.selectedPosition)).setOpen(false);
                        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
                    }
                    this.adapter.notifyItemChanged(this.position);
                    // Updated even when the click closed the row, so a later click on another row
                    // just sets this row's open flag to false again.
                    this.adapter.selectedPosition = this.position;
                } else {
                    Log.d("Exception", "bind: Index Out Of bounds exception");
                }
                return;
            default:
                {
                    int defaultType = PhraseSpeakViewHolder.DEFAULT_TYPE;
                    Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                    ((PhrasesSentences) this.adapter.items.get(this.position)).setOpen(false);
                    this.adapter.notifyItemChanged(this.position);
                    return;
                }
        }
    }

    /**
     * This argument order selects mode 1, the close action.
     */
    public PhraseClickListener(PhraseListAdapter2 phraseListAdapter2, int position) {
        this.mode = 1;
        this.adapter = phraseListAdapter2;
        this.position = position;
    }
}

/*
 * Holds a history row's binding along with the list, the favourite flag and the callbacks that
 * HistoryAdapter passes in. The row's listeners read these fields; for example,
 * HistoryCheckListener calls selectionUpdater with the row's position and checked state.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ListItemBinding;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultIndex = 0;
    public final ListItemBinding binding;
    public final Function3 favUpdater;
    public final List items;
    public final Function1 viewHistory;
    /**
     * When true, the row shows a favourite or non-favourite icon based on the entry; when false,
     * it shows one fixed icon, as decided in HistoryAdapter's bind.
     */
    public final boolean showFavourite;
    public final Function2 selectionUpdater;
    public final Function1 selectionStateUpdater;

    /**
     * The four callbacks are null-checked. The list is stored as given, so it is a reference
     * shared with the adapter.
     */
    public HistoryViewHolder(ListItemBinding listItemBinding, Function3 favUpdater, List<TranslationHistory> list, Function1 function1, boolean showFavourite, Function2 function2, Function1 function12) {
        super(listItemBinding.root);
        Intrinsics.checkNotNullParameter(favUpdater, "favUpdater");
        Intrinsics.checkNotNullParameter(function1, "viewHistory");
        Intrinsics.checkNotNullParameter(function2, "selectionUpdater");
        Intrinsics.checkNotNullParameter(function12, "selectionStateUpdater");
        this.binding = listItemBinding;
        this.favUpdater = favUpdater;
        this.items = list;
        this.viewHistory = function1;
        this.showFavourite = showFavourite;
        this.selectionUpdater = function2;
        this.selectionStateUpdater = function12;
    }
}

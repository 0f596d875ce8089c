package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ListItemBinding;
import translate.all.language.translator.cameratranslator.model.TranslationHistory;

/**
 * Holder for history rows. Callbacks and showFavourite are fixed at creation. items is the
 * adapter's list as it was when this holder was created.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultIndex = 0;
    public final ListItemBinding binding;
    public final j8.e_2 favUpdater;
    public final List items;
    public final j8.b_2 viewHistory;
    public final boolean showFavourite;
    public final j8.d_2 selectionUpdater;
    public final j8.b_2 selectionStateUpdater;

    public HistoryViewHolder(ListItemBinding listItemBinding, j8.e_2 favUpdater, List<TranslationHistory> list, j8.b_2 function1, boolean showFavourite, j8.d_2 function2, j8.b_2 function12) {
        super(listItemBinding.root);
        r5.a_2.j(favUpdater, "favUpdater");
        r5.a_2.j(function1, "viewHistory");
        r5.a_2.j(function2, "selectionUpdater");
        r5.a_2.j(function12, "selectionStateUpdater");
        this.binding = listItemBinding;
        this.favUpdater = favUpdater;
        this.items = list;
        this.viewHistory = function1;
        this.showFavourite = showFavourite;
        this.selectionUpdater = function2;
        this.selectionStateUpdater = function12;
    }
}

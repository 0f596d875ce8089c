/*
 * Shows translation history entries. Each row has a day header, the source text and its
 * translation, and either a favourite icon or a selection checkbox. The items list must be
 * assigned before RecyclerView asks for the count or for a row, otherwise an
 * UninitializedPropertyAccessException is thrown, and holders receive that same list reference
 * when they are created. The static isSelectionMode flag decides at bind time whether a row shows
 * the icon or the checkbox, so visible rows must be rebound after it changes. Taps, long presses
 * and checkbox changes go through listeners built around the holder.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Date;
import java.util.Locale;

import app.actions.HistoryLongClickListener;
import app.binding.ListItemBinding;
import translate.all.language.translator.cameratranslator.R;
import app.data.TranslationCallback;
import app.language.utils.AppExtensionsKt;
import app.listener.ViewActionHandler;
import keyboard.KeyboardUtilsKt;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every HistoryAdapter instance shares this flag.
     */
    public static boolean isSelectionMode;
    /**
     * Always true from this constructor, so holders built here take the favourite-icon branch
     * whenever selection mode is off.
     */
    public final boolean showFavourite;
    public final Function1 selectionStateUpdater;
    public final Function2 selectionUpdater;
    public final Function3 favUpdater;
    public final Function1 viewHistory;
    public List items;


    /**
     * Stores the selection-state callback, the (position, checked) selection callback, the
     * favourite updater and the view-history callback unchecked; the holder constructor checks
     * them for null when rows are created.
     */
    public HistoryAdapter(Function1 function1, Function2 function2, TranslationCallback favUpdater, Function1 function12) {
        this.showFavourite = true;
        this.selectionStateUpdater = function1;
        this.selectionUpdater = function2;
        this.favUpdater = favUpdater;
        this.viewHistory = function12;
    }


    @Override
    public int getItemCount() {
        List list = this.items;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(historyViewHolder, "holder");
        List list = this.items;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }
        TranslationHistory history = (TranslationHistory) list.get(position);
        List list2 = this.items;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }

        // The date header is hidden when the previous entry falls on the same day
        long dateLong = ((TranslationHistory) list2.get(position > 0 ? position - 1 : position)).getDate();
        // Uses the same pattern and default locale as formatDate, because the two strings are
        // compared for equality below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateLong);
        String dateString = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(dateString, "sdf.format(calendar.time)");
        List list1 = this.items;
        if (list1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }
        // Compares the previous entry's day with this entry's day. At position 0 the entry is
        // compared with itself, so the result there is true.
        boolean areDatesEqual = Intrinsics.areEqual(dateString, formatDate(((TranslationHistory) list1.get(position)).getDate()));

        Intrinsics.checkNotNullParameter(history, "history");
        ListItemBinding binding = historyViewHolder.binding;
        TextView textView = binding.tvSessions;
        Context context = binding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // The header reads Today only when currentDateString() returns text in the same pattern as
        // formatDate; otherwise the header shows the plain date.
        textView.setText(dayLabel(context, formatDate(history.getDate()), AppExtensionsKt.currentDateString()));
        // Example: with entries 0 and 1 on one day and entry 2 on the next, entry 0 shows its
        // header through the position test, entry 1 hides it and entry 2 shows it. A day's header
        // appears only once only if the list is ordered by day.
        int visibility = historyViewHolder.getBindingAdapterPosition() != 0 && areDatesEqual ? View.GONE : View.VISIBLE;
        textView.setVisibility(visibility);


        View favView = binding.viewFav;
        ImageView imageView2 = binding.ivFavTranslation;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) binding.checkItems;
        // In selection mode the checkbox takes the place of the favourite icon and its tap area,
        // and it mirrors the entry's selected flag.
        if (isSelectionMode) {
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivFavTranslation");
            imageView2.setVisibility(View.INVISIBLE);
            Intrinsics.checkNotNullExpressionValue(materialCheckBox, "checkItems");
            materialCheckBox.setVisibility(View.VISIBLE);
            materialCheckBox.setChecked(history.getSelected());
            Intrinsics.checkNotNullExpressionValue(favView, "viewFav");
            favView.setVisibility(View.INVISIBLE);
        } else {
            // Unchecked while hidden, so the row's box keeps no state from an earlier binding.
            materialCheckBox.setChecked(false);
            Intrinsics.checkNotNullExpressionValue(favView, "viewFav");
            favView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivFavTranslation");
            imageView2.setVisibility(View.VISIBLE);
            materialCheckBox.setVisibility(View.GONE);
            if (historyViewHolder.showFavourite) {
                // Only a fav value of exactly 1 picks the first icon; any other value gets the
                // second.
                imageView2.setImageResource(history.getFav() == 1 ? 2131231283 : 2131231285);
            } else {
                imageView2.setImageResource(2131231269);
            }
        }


        ((TextView) binding.tvPhraseText).setText(history.getText());
        ((TextView) binding.tvPhraseTranslation).setText(history.getTranslation());

        Intrinsics.checkNotNullExpressionValue(favView, "viewFav");
        KeyboardUtilsKt.setOnClickAction(favView, new ViewActionHandler(5, historyViewHolder, history));
        // Attached after the setChecked calls above. On a recycled row those calls can still reach
        // the previous binding's listener, which ignores them because the box is not pressed.
        materialCheckBox.setOnCheckedChangeListener(new HistoryCheckListener(binding, historyViewHolder));
        ListItemBinding finalBinding = binding;
        TranslationHistory finalHistory = history;
        com.applovin.impl.adview.activity.b.m_2 itemClickListener = new com.applovin.impl.adview.activity.b.m_2(historyViewHolder, 1, finalHistory, finalBinding);

        // These click and long-click listeners replace the ones from any earlier binding of this
        // row view.
        View view = binding.itemLayout;
        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(new HistoryLongClickListener(historyViewHolder, 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ListItemBinding inflate = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Function3 favUpdater = this.favUpdater;
        List list = this.items;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }
        // Each holder keeps the list reference read here, so assigning a new list to items later
        // leaves existing holders pointing at the old one.
        return new HistoryViewHolder(inflate, favUpdater, list, this.viewHistory, this.showFavourite, this.selectionUpdater, this.selectionStateUpdater);
    }

    /** The day of a history entry, in the header's format, e.g. "March 4, 2024". */
    static String formatDate(long date) {
        // Uses the default locale and time zone, so the same timestamp can fall on different days
        // in different zones.
        return new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(new Date(date));
    }

    /** A header for today's entries reads "Today"; other days show their date. */
    static String dayLabel(Context context, String day, String today) {
        return day.equals(today) ? context.getString(R.string.today) : day;
    }
}

/*
 * Holds the OCR language sheet's views. All of them are passed in through the public constructor,
 * and nothing is inflated or looked up here. icClearSearch is the one extra name: it receives the
 * ivClearSearch argument, so both fields are a single view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the OCR language sheet (fragment_select_language_ocr). recyclerOne lists the recent
 * languages and recyclerTwo all of them; btnFrom and btnTo are the source and target tabs.
 */
public final class FragmentOcrBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etSearch;
    public final Group grpLanguages;
    public final Group grpRecentLanguages;
    public final ImageView ivClearSearch;
    /** The clear-search icon (id icClearSearch), as ivClearSearch. */
    public final ImageView icClearSearch;
    public final ImageView ivClose;
    public final ImageView ivSearch;
    public final LinearLayout linearSelector;
    /**
     * Declared as a plain View rather than an ad widget type, so ad-specific calls need a cast.
     */
    public final View mainAdsNative;
    public final RecyclerView recyclerTwo;
    public final RecyclerView recyclerOne;
    /** The selector and lists, hidden while the sheet loads. */
    public final ConstraintLayout scrollViewOCR;
    public final ShimmerFrameLayout shimmerLayout;
    public final View separator;
    /** Shown when no language matches the search. */
    public final TextView textThree;
    public final TextView btnFrom;
    public final TextView btnTo;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view the group
     * references in the layout, not to one view.
     */
    public final Group viewLoading;

    /**
     * Parameter order differs from declaration order: recyclerTwo comes before recyclerOne.
     * Passing the two lists the other way round would put the recent languages where the full list
     * belongs. Nothing is null-checked.
     */
    public FragmentOcrBinding(ConstraintLayout root, EditText etSearch, Group grpLanguages, Group grpRecentLanguages, ImageView ivClearSearch, ImageView ivClose, ImageView ivSearch, LinearLayout linearSelector, View mainAdsNative, RecyclerView recyclerTwo, RecyclerView recyclerOne, ConstraintLayout scrollViewOCR, ShimmerFrameLayout shimmerLayout, View separator, TextView textThree, TextView btnFrom, TextView btnTo, Group viewLoading) {
        this.root = root;
        this.etSearch = etSearch;
        this.grpLanguages = grpLanguages;
        this.grpRecentLanguages = grpRecentLanguages;
        this.ivClearSearch = ivClearSearch;
        // Assigned from the same argument as ivClearSearch, so hiding or clicking either name acts
        // on one view.
        this.icClearSearch = ivClearSearch;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.linearSelector = linearSelector;
        this.mainAdsNative = mainAdsNative;
        this.recyclerTwo = recyclerTwo;
        this.recyclerOne = recyclerOne;
        this.scrollViewOCR = scrollViewOCR;
        this.shimmerLayout = shimmerLayout;
        this.separator = separator;
        this.textThree = textThree;
        this.btnFrom = btnFrom;
        this.btnTo = btnTo;
        this.viewLoading = viewLoading;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

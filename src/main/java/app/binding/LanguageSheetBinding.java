/*
 * Holds the language sheet's views. Every one is passed in through the public constructor, and the
 * class looks nothing up itself. icClearSearch receives the same ivClear argument, so the two
 * names share one view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the language sheet (fragment_select_language): the source and target tabs, the search
 * box, the recent languages and the full list.
 */
public final class LanguageSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etSearch;
    public final Group grpLanguages;
    /**
     * grpLanguages and grpRecentLanguages are ConstraintLayout Groups; setting a group's
     * visibility shows or hides every view it references.
     */
    public final Group grpRecentLanguages;
    public final ImageView ivClear;
    /** The clear-search icon, as ivClear. */
    public final ImageView icClearSearch;
    public final ImageView ivClose;
    public final ImageView ivSearch;
    public final View mainAdsNative;
    public final RecyclerView rvLanguages;
    public final RecyclerView rvRecentLanguages;
    public final View separator;
    public final TextView tvNoResult;
    public final TextView tvSourceLanguage;
    public final TextView tvTargetLanguage;

    /**
     * No checks are made, so a null argument stays null. rvLanguages comes before
     * rvRecentLanguages, and mixing them up would put the recent languages in the full list's
     * place.
     */
    public LanguageSheetBinding(ConstraintLayout root, EditText etSearch, Group grpLanguages, Group grpRecentLanguages, ImageView ivClear, ImageView ivClose, ImageView ivSearch, View mainAdsNative, RecyclerView rvLanguages, RecyclerView rvRecentLanguages, View separator, TextView tvNoResult, TextView tvSourceLanguage, TextView tvTargetLanguage) {
        this.root = root;
        this.etSearch = etSearch;
        this.grpLanguages = grpLanguages;
        this.grpRecentLanguages = grpRecentLanguages;
        this.ivClear = ivClear;
        // Taken from the ivClear parameter, so both fields always point at the same icon.
        this.icClearSearch = ivClear;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.mainAdsNative = mainAdsNative;
        this.rvLanguages = rvLanguages;
        this.rvRecentLanguages = rvRecentLanguages;
        this.separator = separator;
        this.tvNoResult = tvNoResult;
        this.tvSourceLanguage = tvSourceLanguage;
        this.tvTargetLanguage = tvTargetLanguage;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

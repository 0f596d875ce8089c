/*
 * Holds the phrase-sentences screen's views, all passed in through the public constructor. Six
 * fields are second names assigned from the same parameters as the originals, so each pair is one
 * view. groupDefault, grpNoData and groupLoading are ConstraintLayout Groups, so setting
 * visibility through either of a group's names affects every view the group references.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * Views of activity_phrase_sentences: the sub-category pager with its tabs, the sentence search
 * and the banner. Some views are also kept under the names other callers read them by.
 */
public final class PhraseSentencesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etSearchPhraseSentence;
    public final FrameLayout flSearchResult;
    public final Group groupDefault;
    public final Group grpNoData;
    public final ImageView ivClearSearch;
    public final ImageView secondaryIcon;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final IkmWidgetAdView mainAdsNative;
    public final RecyclerView rvSearchResults;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    public final View separator;
    public final Group groupLoading;
    public final ViewPager2 viewPager;
    /** The search field, as etSearchPhraseSentence. */
    public final EditText searchInput;
    /**
     * A second alias of etSearchPhraseSentence, the same object as searchInput.
     */
    public final EditText searchEditText;
    /** The clear-search icon, as ivClearSearch. */
    public final ImageView icClearSearch;
    /** The loading group, as groupLoading. */
    public final Group viewLoading;
    /** The pager with its tabs, as groupDefault. */
    public final Group contentLayout;
    /** The no-data group, as grpNoData. */
    public final Group emptyState;

    /**
     * Nothing is looked up or checked. A null argument stays null in its field and in every alias
     * of it.
     */
    public PhraseSentencesBinding(ConstraintLayout root, EditText etSearchPhraseSentence, FrameLayout flSearchResult,
                                  Group groupDefault, Group grpNoData, ImageView ivClearSearch, ImageView secondaryIcon,
                                  ImageView ivBack, ImageView ivSearch, IkmWidgetAdView mainAdsNative,
                                  RecyclerView rvSearchResults, TabLayout tabLayout, TextView tvTitle, View separator,
                                  Group groupLoading, ViewPager2 viewPager) {
        this.root = root;
        this.etSearchPhraseSentence = etSearchPhraseSentence;
        this.flSearchResult = flSearchResult;
        this.groupDefault = groupDefault;
        this.grpNoData = grpNoData;
        this.ivClearSearch = ivClearSearch;
        this.secondaryIcon = secondaryIcon;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.mainAdsNative = mainAdsNative;
        this.rvSearchResults = rvSearchResults;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.separator = separator;
        this.groupLoading = groupLoading;
        this.viewPager = viewPager;
        // Aliases are assigned from the parameters rather than from the fields, so their place
        // among the assignments does not matter.
        this.searchInput = etSearchPhraseSentence;
        this.searchEditText = etSearchPhraseSentence;
        this.icClearSearch = ivClearSearch;
        this.viewLoading = groupLoading;
        this.contentLayout = groupDefault;
        this.emptyState = grpNoData;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

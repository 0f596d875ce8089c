package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

public final class ListItemBinding implements ViewBinding {

    public final int kind;
    /**
     * Every variant roots at a ConstraintLayout, so getRoot needs no cast.
     */
    public final ConstraintLayout root;
    /**
     * The generic fields hold different widget types per kind; the named public fields further
     * down are typed aliases filled only by some kinds.
     */
    public final View checkBox;
    public final View guideline;
    public final ImageView iconView;
    public final View dividerTop;
    public final View adView;
    public final View dividerBottom;
    public final TextView titleText;
    public final View subtitleText;
    public final View tabContainer;
    /** Kind 0 (favourites screen) views under their layout names; null in the other kinds. */
    public Group grpEmptyTranslation;
    public TextView tvClearAll;
    /** The ad view of kinds 0 and 1. */
    public IkmWidgetAdView mainAdsNative;
    /** Kind 1 (history screen) views under their layout names. */
    public MaterialCheckBox checkAll;
    public TabLayout tabLayout;
    public ViewPager2 pager;
    /** Kind 2 (history and conversation rows) views under their layout names. */
    public MaterialCheckBox checkItems;
    public ImageView ivFavTranslation;
    public TextView tvPhraseText;
    public TextView tvPhraseTranslation;
    public TextView tvSessions;
    public View viewFav;
    public View itemLayout;
    /**
     * Kind 2, also built by inflate. Besides the generic fields it fills the kind 2 aliases, so
     * checkItems and checkBox, tvPhraseText and titleText, and the other pairs start as the same
     * objects. The aliases are plain non-final fields, so reassigning one later does not update
     * its generic counterpart.
     */
    public ListItemBinding(ConstraintLayout root, MaterialCheckBox checkBox, Guideline guideline, ImageView iconView, TextView titleText, TextView subtitleText, TextView tabContainer, View dividerTop, View adView, View dividerBottom) {
        this.kind = 2;
        this.root = root;
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabContainer = tabContainer;
        this.dividerTop = dividerTop;
        this.adView = adView;
        this.dividerBottom = dividerBottom;
        this.checkItems = checkBox;
        this.ivFavTranslation = iconView;
        this.tvPhraseText = titleText;
        this.tvPhraseTranslation = subtitleText;
        this.tvSessions = tabContainer;
        // In kind 2, adView is whatever View the caller passes; viewFav aliases it, and itemLayout
        // aliases dividerBottom.
        this.viewFav = adView;
        this.itemLayout = dividerBottom;
    }
    /**
     * Kind 0: checkBox holds a ConstraintLayout, guideline a Group, dividerTop an ImageView and
     * dividerBottom a RecyclerView; only grpEmptyTranslation, tvClearAll and mainAdsNative are
     * aliased.
     */
    public ListItemBinding(ConstraintLayout root, ConstraintLayout checkBox, Group guideline, ImageView iconView, ImageView dividerTop, IkmWidgetAdView adView, RecyclerView dividerBottom, TextView titleText, TextView subtitleText, TextView tabContainer) {
        this.kind = 0;
        this.root = root;
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.iconView = iconView;
        this.dividerTop = dividerTop;
        this.adView = adView;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabContainer = tabContainer;
        this.grpEmptyTranslation = guideline;
        this.tvClearAll = titleText;
        this.mainAdsNative = adView;
    }
    /**
     * Kind 1: dividerBottom holds the MaterialCheckBox, subtitleText a TabLayout and tabContainer
     * a ViewPager2, and these become checkAll, tabLayout and pager; mainAdsNative is set as in
     * kind 0.
     */
    public ListItemBinding(ConstraintLayout root, MaterialCheckBox dividerBottom, ConstraintLayout checkBox, Group guideline, ImageView iconView, IkmWidgetAdView adView, TabLayout subtitleText, ImageView dividerTop, TextView titleText, ViewPager2 tabContainer) {
        this.kind =1;
        this.root = root;
        this.dividerBottom = dividerBottom;
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.iconView = iconView;
        this.adView = adView;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.checkAll = dividerBottom;
        this.tabLayout = subtitleText;
        this.pager = tabContainer;
        this.mainAdsNative = adView;
    }

    // Inflates the layout and binds its child views; throws when one of them is missing.
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent, so the caller must add the root.
        View view = inflater.inflate(2131558476, parent, false);
        // id always holds the child currently sought, so the exception reports the first missing
        // one of the nine lookups.
        int id = 2131362064;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362064);
        if (checkBox != null) {
            id = 2131362346;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362346);
            if (guideline != null) {
                id = 2131362473;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362473);
                if (icon != null) {
                    id = 2131363193;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, 2131363193);
                    if (title != null) {
                        id = 2131363205;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363205);
                        if (subtitle != null) {
                            id = 2131363228;
                            TextView tab = (TextView) ViewBindings.findChildViewById(view, 2131363228);
                            if (tab != null) {
                                id = 2131363282;
                                View topDivider = ViewBindings.findChildViewById(view, 2131363282);
                                if (topDivider != null) {
                                    id = 2131363286;
                                    View middleView = ViewBindings.findChildViewById(view, 2131363286);
                                    if (middleView != null) {
                                        id = 2131363287;
                                        View bottomDivider = ViewBindings.findChildViewById(view, 2131363287);
                                        if (bottomDivider != null) {
                                            // Arguments follow the kind 2 constructor's order, so
                                            // topDivider becomes dividerTop, middleView becomes
                                            // adView and viewFav, and bottomDivider becomes
                                            // dividerBottom and itemLayout.
                                            return new ListItemBinding((ConstraintLayout) view, checkBox, guideline, icon, title, subtitle, tab, topDivider, middleView, bottomDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the saved id becomes a readable resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only a default branch, so every kind returns the root.
     */
    @Override
    public final View getRoot() {
        int search = this.kind;
        ConstraintLayout layout = this.root;
        switch (search) {
            default:
                return layout;
        }
    }

    /**
     * Kind 3: guideline holds a MaterialButton, while adView and dividerBottom hold Guidelines. No
     * named alias is assigned, so every alias field stays null.
     */
    public ListItemBinding(ConstraintLayout root, MaterialButton guideline, ConstraintLayout checkBox, ConstraintLayout dividerTop, Guideline adView, Guideline dividerBottom, ImageView iconView, TextView titleText, TextView subtitleText, ConstraintLayout tabContainer) {
        this.kind =3;
        this.root = root;
        this.guideline = guideline;
        this.checkBox = checkBox;
        this.dividerTop = dividerTop;
        this.adView = adView;
        this.dividerBottom = dividerBottom;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabContainer = tabContainer;
    }
}

/*
 * Holds the views of one of two layouts, chosen by which constructor runs. Each constructor
 * assigns every field and sets the other layout's fields to null. kind records which layout was
 * bound, so code shared by both must check it before reading a field. Several fields are second
 * names for a view already held, and no lookup happens here: the caller finds the views and passes
 * them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.helper.language.utilitiess.SmartViewPagrrr;

/**
 * Binds two layouts, told apart by kind: 0 is activity_dic_saved (bookmarks and recent words with
 * their selection toolbar), 1 is item_phrase_expanded (an opened phrasebook row). Fields of the
 * other kind stay null.
 */
public final class WelnoVelBinding implements ViewBinding {
    /**
     * Only the constructors set kind, to 0 or 1. No other value occurs.
     */
    public final int kind;
    public final ConstraintLayout root;
    // kind 0
    public final ImageView cancelIcon;
    public final ConstraintLayout favTab;
    public final ImageView firstIcon;
    public final TextView firstTabText;
    public final Guideline guideline;
    public final ImageView shareIcon;
    public final ImageView deleteIcon;
    public final ImageView selectAllIcon;
    public final ConstraintLayout recentTab;
    public final ImageView secondIcon;
    public final TextView secondTabText;
    public final SmartViewPagrrr viewPager;
    public final Toolbar toolbar;
    public final TextView titleText;
    /** The cancel-selection icon, as cancelIcon. */
    public final ImageView clearSelectionIcon;
    /** The title, which shows the selection count while selecting. */
    public final TextView countText;
    public final TextView countView;
    /** The select-all icon, as selectAllIcon. */
    public final ImageView iconView;
    // kind 1
    public final ConstraintLayout llPhraseLayout;
    public final ImageView ivFavPhrase;
    public final ImageView ivPlayPhraseTrans;
    public final ImageView ivSharePhraseTrans;
    public final ImageView ivSpeakPhraseTrans;
    public final ImageView ivCopyPhraseTrans;
    public final LottieAnimationView lottieAnimationView;
    public final CircularProgressIndicator progressBarSpeakOutPut;
    public final TextView tvPhraseText;
    public final TextView tvPhraseTranslation;

    /**
     * Arguments are taken by position. favTabIcon is stored as firstIcon and favTabText as
     * firstTabText, so passing views in another order binds them under the wrong fields without
     * any error.
     */
    public WelnoVelBinding(ConstraintLayout root, ImageView cancelIcon, ConstraintLayout favTab, ImageView favTabIcon,
                           TextView favTabText, Guideline guideline, ImageView editIcon, ImageView deleteIcon,
                           ImageView selectAllIcon, ConstraintLayout recentTab, TextView recentTabText,
                           SmartViewPagrrr viewPager, Toolbar toolbar, TextView titleText) {
        this.kind = 0;
        this.root = root;
        this.cancelIcon = cancelIcon;
        this.favTab = favTab;
        this.firstIcon = favTabIcon;
        this.firstTabText = favTabText;
        this.guideline = guideline;
        // The parameter named editIcon becomes shareIcon, so the view passed here is the one later
        // read as the share icon.
        this.shareIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.selectAllIcon = selectAllIcon;
        this.recentTab = recentTab;
        // This constructor has no parameter for a recent-tab icon, so secondIcon is null in both
        // kinds and readers must allow for that.
        this.secondIcon = null;
        this.secondTabText = recentTabText;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.clearSelectionIcon = cancelIcon;
        this.countText = titleText;
        // countText and countView both refer to titleText. Updating the count through either one
        // changes the toolbar title.
        this.countView = titleText;
        this.iconView = selectAllIcon;
        this.llPhraseLayout = null;
        this.ivFavPhrase = null;
        this.ivPlayPhraseTrans = null;
        this.ivSharePhraseTrans = null;
        this.ivSpeakPhraseTrans = null;
        this.ivCopyPhraseTrans = null;
        this.lottieAnimationView = null;
        this.progressBarSpeakOutPut = null;
        this.tvPhraseText = null;
        this.tvPhraseTranslation = null;
    }

    public WelnoVelBinding(ConstraintLayout root, ConstraintLayout llPhraseLayout, Guideline guideline1,
                           Guideline guideline2, Guideline guideline3, ImageView ivFavPhrase,
                           ImageView ivPlayPhraseTrans, ImageView ivSharePhraseTrans, ImageView ivSpeakPhraseTrans,
                           ImageView ivCopyPhraseTrans, LottieAnimationView lottieAnimationView,
                           CircularProgressIndicator progressBarSpeakOutPut, TextView tvPhraseText,
                           TextView tvPhraseTranslation) {
        this.kind = 1;
        this.root = root;
        this.llPhraseLayout = llPhraseLayout;
        // Only guideline1 is kept. guideline is therefore the one kind-0 field that is also
        // non-null in kind 1.
        this.guideline = guideline1;
        this.ivFavPhrase = ivFavPhrase;
        this.ivPlayPhraseTrans = ivPlayPhraseTrans;
        this.ivSharePhraseTrans = ivSharePhraseTrans;
        this.ivSpeakPhraseTrans = ivSpeakPhraseTrans;
        this.ivCopyPhraseTrans = ivCopyPhraseTrans;
        this.lottieAnimationView = lottieAnimationView;
        this.progressBarSpeakOutPut = progressBarSpeakOutPut;
        this.tvPhraseText = tvPhraseText;
        this.tvPhraseTranslation = tvPhraseTranslation;
        this.cancelIcon = null;
        this.favTab = null;
        this.firstIcon = null;
        this.firstTabText = null;
        this.shareIcon = null;
        this.deleteIcon = null;
        this.selectAllIcon = null;
        this.recentTab = null;
        this.secondIcon = null;
        this.secondTabText = null;
        this.viewPager = null;
        this.toolbar = null;
        this.titleText = null;
        this.clearSelectionIcon = null;
        this.countText = null;
        this.countView = null;
        this.iconView = null;
    }

    /** Kind 1, the phrase row: the translation, which the row's share button sends. */
    public final TextView getTextView() {
        // In kind 0 this returns null, because the phrase fields are cleared there.
        return tvPhraseTranslation;
    }

    @Override
    public View getRoot() {
        // Both constructors set root, so this is non-null whenever the caller passed a root.
        return root;
    }
}

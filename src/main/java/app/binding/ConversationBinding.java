/*
 * Collects the conversation screen's views from the inflated layout, one
 * TranslationDetailBinding.required call per id. Several fields are second names for views already
 * looked up. recyclerView is the same list as rvConversation, and the four swap fields point at
 * the two language panels and the two language names. Code that animates a swap and code that sets
 * the names therefore work on the same views. The constructor is private, so inflate, which
 * inflates without a parent, is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import translate.all.language.translator.cameratranslator.R;

/**
 * Views of the conversation screen (activity_conversation): the two speakers' microphones, the
 * language bar and the message list.
 */
public final class ConversationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final View viewSrcLang;
    public final TextView tvSourceLang;
    public final ImageView ivSwapLanguage;
    public final View viewTranslationLang;
    public final TextView tvTargetLang;
    public final RecyclerView rvConversation;
    /** Same object as rvConversation. */
    public final RecyclerView recyclerView;
    public final Group grpEmptyConversation;
    public final View viewLoading;
    public final ImageView btnSpeakUser1;
    public final ImageView btnSpeakUser2;
    public final LottieAnimationView lottieAnimationLeft;
    public final LottieAnimationView lottieAnimationRight;
    public final IkmWidgetAdView mainAdsNative;
    /** The language panels fade out and the language names fade in when the languages swap. */
    public final View swapOutFirst;
    public final View swapOutSecond;
    public final View swapInFirst;
    public final View swapInSecond;

    private ConversationBinding(View root) {
        // The cast assumes the layout's root is a ConstraintLayout; otherwise construction stops
        // with ClassCastException before any lookup.
        this.root = (ConstraintLayout) root;
        this.btnBack = TranslationDetailBinding.required(root, R.id.btnBack);
        this.viewSrcLang = TranslationDetailBinding.required(root, R.id.viewSrcLang);
        this.tvSourceLang = TranslationDetailBinding.required(root, R.id.tvSourceLang);
        this.ivSwapLanguage = TranslationDetailBinding.required(root, R.id.ivSwapLanguage);
        this.viewTranslationLang = TranslationDetailBinding.required(root, R.id.viewTranslationLang);
        this.tvTargetLang = TranslationDetailBinding.required(root, R.id.tvTargetLang);
        this.rvConversation = TranslationDetailBinding.required(root, R.id.rvConversation);
        // Aliased rather than looked up again, so both names always refer to one RecyclerView; an
        // adapter set through either is seen through the other.
        this.recyclerView = this.rvConversation;
        this.grpEmptyConversation = TranslationDetailBinding.required(root, R.id.grpEmptyConversation);
        this.viewLoading = TranslationDetailBinding.required(root, R.id.viewLoading);
        this.btnSpeakUser1 = TranslationDetailBinding.required(root, R.id.btnSpeakUser1);
        this.btnSpeakUser2 = TranslationDetailBinding.required(root, R.id.btnSpeakUser2);
        this.lottieAnimationLeft = TranslationDetailBinding.required(root, R.id.lottieAnimationLeft);
        this.lottieAnimationRight = TranslationDetailBinding.required(root, R.id.lottieAnimationRight);
        this.mainAdsNative = TranslationDetailBinding.required(root, R.id.main_ads_native);
        // swapOutFirst and swapOutSecond are the source and target panels, and swapInFirst and
        // swapInSecond are the source and target names, each pair in source-then-target order.
        // Mixing up the pairing would animate the wrong side.
        this.swapOutFirst = this.viewSrcLang;
        this.swapOutSecond = this.viewTranslationLang;
        this.swapInFirst = this.tvSourceLang;
        this.swapInSecond = this.tvTargetLang;
    }

    /**
     * The root is inflated with no parent and not attached, so whoever shows it supplies the
     * layout params.
     */
    public static ConversationBinding inflate(LayoutInflater inflater) {
        return new ConversationBinding(inflater.inflate(R.layout.activity_conversation, null, false));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

/*
 * Shows a two-sided conversation list. Each ConversationMessages item of type 2 is drawn with the
 * right-hand layout, and every other item with the left-hand one. getItemViewType maps the message
 * type to view type 2 or 1. onCreateViewHolder inflates the matching layout, gathers its child
 * views into a ContentBinding, and wraps that in a RightMessageViewHolder or ClickableViewHolder
 * carrying the shared callback. onBindViewHolder fills in the two texts, picks which of three
 * speak indicators is visible and attaches click listeners to the image and the animation.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.ContentBinding;
import com.helper.language.utilitiess.ExtraUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.model.ConversationMessages;
import kotlin.jvm.functions.Function2;

/**
 * ListAdapter is used as a raw type here, so every item read from getCurrentList is cast to
 * ConversationMessages before use.
 */
public final class ConversationAdapter2 extends ListAdapter {
    /**
     * Handed unchanged to each view holder this adapter creates; the adapter itself never invokes
     * it.
     */
    public final Function2 callback;

    public ConversationAdapter2(Function2<Integer, ConversationMessages, kotlin.Unit> uiCallbackLambda) {
        // ListAdapter uses the object given here to compare the old list with each new list
        // submitted to it.
        super(new AdIdInitializer());
        this.callback = uiCallbackLambda;
    }

    @Override
    public final int getItemCount() {
        // Returns the size of the list most recently applied by ListAdapter, which is zero before
        // any list has been submitted.
        return getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only type 2 maps to view type 2, the right layout; every other value maps to 1, the left
        // layout. onCreateViewHolder treats 1 as left and anything else as right, so the two
        // methods must change together.
        return ((ConversationMessages) getCurrentList().get(position)).getType() == 2 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast assumes that every holder built by onCreateViewHolder extends
        // BindingViewHolder.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // Uses the same test as getItemViewType, so a type-2 item always arrives in a holder
        // created for view type 2 and the cast below succeeds.
        if (((ConversationMessages) getCurrentList().get(position)).getType() == 2) {
            RightMessageViewHolder rightMessageViewHolder = (RightMessageViewHolder) bindingViewHolder;
            Object obj = getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "currentList[position]");
            ConversationMessages conversationMessages = (ConversationMessages) obj;
            ContentBinding rightBinding = rightMessageViewHolder.binding2;
            rightBinding.titleText.setText(conversationMessages.getText());
            ((TextView) rightBinding.bodyText).setText(conversationMessages.getTranslation());
            // Three exclusive states choose a single visible indicator: speaking shows the Lottie
            // animation, processing shows the progress ring, and otherwise the speaker image
            // shows. isSpeaking is checked first, so a message flagged as both speaking and
            // processing shows the animation. Each branch sets all three views because a recycled
            // holder keeps the visibility left by the previous item.
            if (conversationMessages.isSpeaking()) {
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) rightBinding.progressView;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "mRgtConvBinding.progressBarSpeak");
                ExtraUtilsKt.gone(circularProgressIndicator);
                ImageView imageView = (ImageView) rightBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "mRgtConvBinding.ivSpeakTranslation");
                ExtraUtilsKt.gone(imageView);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) rightBinding.lottieView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "mRgtConvBinding.lottieAnimationView");
                ExtraUtilsKt.visible(lottieAnimationView);
            } else if (conversationMessages.isProcessing()) {
                CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) rightBinding.progressView;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator2, "mRgtConvBinding.progressBarSpeak");
                ExtraUtilsKt.visible(circularProgressIndicator2);
                ImageView imageView2 = (ImageView) rightBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "mRgtConvBinding.ivSpeakTranslation");
                ExtraUtilsKt.gone(imageView2);
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) rightBinding.lottieView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "mRgtConvBinding.lottieAnimationView");
                ExtraUtilsKt.gone(lottieAnimationView2);
            } else {
                CircularProgressIndicator circularProgressIndicator3 = (CircularProgressIndicator) rightBinding.progressView;
                Intrinsics.checkNotNullExpressionValue(circularProgressIndicator3, "mRgtConvBinding.progressBarSpeak");
                ExtraUtilsKt.gone(circularProgressIndicator3);
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) rightBinding.lottieView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView3, "mRgtConvBinding.lottieAnimationView");
                ExtraUtilsKt.gone(lottieAnimationView3);
                ImageView imageView3 = (ImageView) rightBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView3, "mRgtConvBinding.ivSpeakTranslation");
                ExtraUtilsKt.visible(imageView3);
            }
            ((ImageView) rightBinding.imageView).setOnClickListener(new MessageClickListener(rightMessageViewHolder, conversationMessages, 0));
            ((LottieAnimationView) rightBinding.lottieView).setOnClickListener(new MessageClickListener(rightMessageViewHolder, conversationMessages, 1));
            // Returning here means the left-side binding below runs only for items whose type is
            // not 2.
            return;
        }
        // Reached for every type other than 2. It mirrors the right-side branch step for step but
        // writes into the left holder's binding.
        ClickableViewHolder clickableViewHolder = (ClickableViewHolder) bindingViewHolder;
        Object obj2 = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj2, "currentList[position]");
        ConversationMessages conversationMessages2 = (ConversationMessages) obj2;
        ContentBinding leftBinding = clickableViewHolder.binding3;
        leftBinding.titleText.setText(conversationMessages2.getText());
        ((TextView) leftBinding.bodyText).setText(conversationMessages2.getTranslation());
        // Uses the same precedence as the right side: speaking wins over processing, and the image
        // shows only when neither flag is set.
        if (conversationMessages2.isSpeaking()) {
            CircularProgressIndicator circularProgressIndicator4 = (CircularProgressIndicator) leftBinding.progressView;
            Intrinsics.checkNotNullExpressionValue(circularProgressIndicator4, "mLeftConvBinding.progressBarSpeak");
            ExtraUtilsKt.gone(circularProgressIndicator4);
            ImageView imageView4 = (ImageView) leftBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView4, "mLeftConvBinding.ivSpeakTranslation");
            ExtraUtilsKt.gone(imageView4);
            LottieAnimationView lottieAnimationView4 = (LottieAnimationView) leftBinding.lottieView;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView4, "mLeftConvBinding.lottieAnimationView");
            ExtraUtilsKt.visible(lottieAnimationView4);
        } else if (conversationMessages2.isProcessing()) {
            CircularProgressIndicator circularProgressIndicator5 = (CircularProgressIndicator) leftBinding.progressView;
            Intrinsics.checkNotNullExpressionValue(circularProgressIndicator5, "mLeftConvBinding.progressBarSpeak");
            ExtraUtilsKt.visible(circularProgressIndicator5);
            ImageView imageView5 = (ImageView) leftBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView5, "mLeftConvBinding.ivSpeakTranslation");
            ExtraUtilsKt.gone(imageView5);
            LottieAnimationView lottieAnimationView5 = (LottieAnimationView) leftBinding.lottieView;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView5, "mLeftConvBinding.lottieAnimationView");
            ExtraUtilsKt.gone(lottieAnimationView5);
        } else {
            CircularProgressIndicator circularProgressIndicator6 = (CircularProgressIndicator) leftBinding.progressView;
            Intrinsics.checkNotNullExpressionValue(circularProgressIndicator6, "mLeftConvBinding.progressBarSpeak");
            ExtraUtilsKt.gone(circularProgressIndicator6);
            LottieAnimationView lottieAnimationView6 = (LottieAnimationView) leftBinding.lottieView;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView6, "mLeftConvBinding.lottieAnimationView");
            ExtraUtilsKt.gone(lottieAnimationView6);
            ImageView imageView6 = (ImageView) leftBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView6, "mLeftConvBinding.ivSpeakTranslation");
            ExtraUtilsKt.visible(imageView6);
        }
        ((ImageView) leftBinding.imageView).setOnClickListener(new ConversationClickListener2(clickableViewHolder, conversationMessages2, 0));
        ((LottieAnimationView) leftBinding.lottieView).setOnClickListener(new ConversationClickListener2(clickableViewHolder, conversationMessages2, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A viewType of 1 builds the left layout, and any other value builds the right one.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.conversation_list_item_left, viewGroup, false);
            // missingId is set before each lookup so that, when a lookup returns null, the thrown
            // message names that child id. For example, if imageView and lottieView are found but
            // progressView is absent, missingId still holds R.id.progressView when the throw below
            // runs.
            int missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (imageView != null) {
                missingId = R.id.lottieView;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, missingId);
                if (lottieAnimationView != null) {
                    missingId = R.id.progressView;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, missingId);
                    if (circularProgressIndicator != null) {
                        missingId = R.id.titleText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (textView != null) {
                            missingId = R.id.bodyText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                            if (textView2 != null) {
                                missingId = R.id.divider;
                                MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(inflate, missingId);
                                if (materialDivider != null) {
                                    // The root is cast to ConstraintLayout, so the left layout's
                                    // root must be one or a ClassCastException follows. The final
                                    // constructor argument is 2 here and 3 on the right side.
                                    return new ClickableViewHolder(new ContentBinding((ConstraintLayout) inflate, imageView, lottieAnimationView, circularProgressIndicator, textView, textView2, materialDivider, 2), this.callback);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six lookups returned null. getResourceName turns the
            // stored id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // Runs the same lookup chain as the left branch, this time against the right-hand layout.
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.conversation_list_item_right, viewGroup, false);
        int missingId = R.id.imageView;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, missingId);
        if (imageView2 != null) {
            missingId = R.id.lottieView;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate2, missingId);
            if (lottieAnimationView2 != null) {
                missingId = R.id.progressView;
                CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate2, missingId);
                if (circularProgressIndicator2 != null) {
                    missingId = R.id.titleText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, missingId);
                    if (textView3 != null) {
                        missingId = R.id.bodyText;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, missingId);
                        if (textView4 != null) {
                            missingId = R.id.divider;
                            MaterialDivider materialDivider2 = (MaterialDivider) ViewBindings.findChildViewById(inflate2, missingId);
                            if (materialDivider2 != null) {
                                // Here the inflated root must be a FrameLayout.
                                return new RightMessageViewHolder(new ContentBinding((FrameLayout) inflate2, imageView2, lottieAnimationView2, circularProgressIndicator2, textView3, textView4, materialDivider2, 3), this.callback);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
    }
}

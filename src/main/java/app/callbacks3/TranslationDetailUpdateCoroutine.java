/*
 * Coroutine body that fills the translation detail screen with a given source and translated text,
 * then plays the panel transition. When both strings are non-empty, it disables the swap button,
 * sets both texts, puts the cursor at the end of the source and has the activity refresh its input
 * state. Every run then starts the show animation on two panels and the hide animation on two
 * others, and calls onAnimationsStarted. Each step rereads the activity's binding; if it is null,
 * an uninitialised-property exception naming mBinding is thrown.
 */
package app.callbacks3;

import android.view.animation.Animation;
import android.widget.ImageView;

import app.binding.TranslationDetailBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

public final class TranslationDetailUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslationDetailActivity activity;
    /**
     * Started on secondPanel and hintText.
     */
    public final Animation hideAnimation;
    /**
     * Started on firstPanel and animatedPanel.
     */
    public final Animation showAnimation;
    /**
     * Translated text for the target view; it must be non-null, because length() is called on it.
     */
    public final String subtitle;
    /**
     * Source text for the input field; it must be non-null, because length() is called on it and
     * it sets the cursor position.
     */
    public final String title;

    public TranslationDetailUpdateCoroutine(String str,
                                            String str2,
                                            TranslationDetailActivity translationDetailActivity,
                                            Animation animation,
                                            Animation animation2,
                                            Continuation continuation) {
        super(2, continuation);
        this.title = str;
        this.subtitle = str2;
        this.activity = translationDetailActivity;
        this.showAnimation = animation;
        this.hideAnimation = animation2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all five captured values, so each launch works on the same texts and animations.
        return new TranslationDetailUpdateCoroutine(this.title, this.subtitle, this.activity, this.showAnimation, this.hideAnimation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TranslationDetailUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both strings must be non-empty to be applied. A title with an empty subtitle skips
        // straight to the animations and leaves the current texts in place.
        if (this.title.length() > 0 && this.subtitle.length() > 0) {
            TranslationDetailBinding binding1 = this.activity.binding;
            if (binding1 != null) {
                ((ImageView) binding1.controls.swapButton).setEnabled(false);
                TranslationDetailBinding binding2 = this.activity.binding;
                if (binding2 != null) {
                    binding2.sourceInput.setText(this.title);
                    TranslationDetailBinding binding3 = this.activity.binding;
                    if (binding3 != null) {
                        binding3.targetText.setText(this.subtitle);
                        // setSelection throws if the field holds fewer characters than
                        // title.length(). That error is only logged, so refreshInputState still
                        // runs.
                        try {
                            TranslationDetailBinding binding4 = this.activity.binding;
                            if (binding4 != null) {
                                binding4.sourceInput.setSelection(this.title.length());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.activity.refreshInputState();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        TranslationDetailBinding binding5 = this.activity.binding;
        if (binding5 != null) {
            // Runs whether or not texts were set. The four animations are started one after
            // another without waiting for any to end.
            binding5.controls.firstPanel.startAnimation(this.showAnimation);
            TranslationDetailBinding binding6 = this.activity.binding;
            if (binding6 != null) {
                binding6.controls.animatedPanel.startAnimation(this.showAnimation);
                TranslationDetailBinding binding7 = this.activity.binding;
                if (binding7 != null) {
                    binding7.controls.secondPanel.startAnimation(this.hideAnimation);
                    TranslationDetailBinding binding8 = this.activity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding8.controls.hintText.startAnimation(this.hideAnimation);
                    // Called right after the animations start, not when they finish.
                    this.activity.onAnimationsStarted();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

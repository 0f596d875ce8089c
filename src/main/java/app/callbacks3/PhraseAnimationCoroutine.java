/*
 * Coroutine body that restores the selected languages on PhraseActivity and then swaps its header
 * views with short animations. The progress view and the title play the disappear animation, while
 * the divider and the body text play the appear animation. invoke builds a fresh instance through
 * create and runs invokeSuspend immediately, returning Unit, because the body contains no
 * suspending call.
 */
package app.callbacks3;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;

import app.binding.ContentBinding;
import app.binding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PhraseAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhraseActivity activity;

    public PhraseAnimationCoroutine(PhraseActivity phraseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = phraseActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhraseAnimationCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PhraseAnimationCoroutine phraseAnimationCoroutine = (PhraseAnimationCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        phraseAnimationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        int phraseMode = PhraseActivity.DEFAULT_STATE;
        PhraseActivity phraseActivity = activity;
        phraseActivity.restoreLanguages();
        phraseActivity.getClass();
        // Each animation is loaded once and started on two views, so the two fading views share
        // one Animation object and the two appearing views share the other.
        Animation appearAnimation = AnimationUtils.loadAnimation(phraseActivity, R.anim.window_appear_fast);
        Animation disappearAnimation = AnimationUtils.loadAnimation(phraseActivity, R.anim.window_disappear_fast);
        // Only the appear animation gets a listener, an ActivityAnimationListener with code 4, so
        // its events follow the divider and body text, not the fading views.
        appearAnimation.setAnimationListener(new ActivityAnimationListener(phraseActivity, 4));
        // The binding is read again before each view, and each read throws an
        // uninitialized-property exception if the binding is not set yet.
        EditorBinding progressBinding = phraseActivity.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            throw null;
        }
        ((ContentBinding) progressBinding.helper).progressView.startAnimation(disappearAnimation);
        EditorBinding titleBinding = phraseActivity.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            throw null;
        }
        ((ContentBinding) titleBinding.helper).titleText.startAnimation(disappearAnimation);
        EditorBinding dividerBinding = phraseActivity.binding;
        if (dividerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
            throw null;
        }
        ((ContentBinding) dividerBinding.helper).divider.startAnimation(appearAnimation);
        EditorBinding bodyBinding = phraseActivity.binding;
        if (bodyBinding != null) {
            ((TextView) ((ContentBinding) bodyBinding.helper).bodyText).startAnimation(appearAnimation);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPhraseBinding");
        throw null;
    }
}

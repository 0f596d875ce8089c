package app.callbacks3;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;

import app.binding.ContentBinding;
import app.binding.EditorBinding;

/**
 * Coroutine that restores the chosen languages, then fades the progress and title out and the
 * divider and body in.
 */
public final class PhraseAnimationCoroutine extends e8.h_2 implements j8.d_2 {
    public final PhraseActivity activity;

    public PhraseAnimationCoroutine(PhraseActivity phraseActivity, c8.d_2 continuation) {
        super(2, continuation);
        this.activity = phraseActivity;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new PhraseAnimationCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PhraseAnimationCoroutine phraseAnimationCoroutine = (PhraseAnimationCoroutine) create((u8.z_2) scope, (c8.d_2) continuation);
        y7.w_2 unit = y7.w_2.a;
        phraseAnimationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        int phraseMode = PhraseActivity.DEFAULT_MODE;
        PhraseActivity phraseActivity = activity;
        // Languages are restored before any animation starts.
        phraseActivity.restoreLanguages();
        phraseActivity.getClass();
        Animation appearAnimation = AnimationUtils.loadAnimation(phraseActivity, R.anim.window_appear_fast);
        Animation disappearAnimation = AnimationUtils.loadAnimation(phraseActivity, R.anim.window_disappear_fast);
        // The listener is attached before any view starts the appear animation, so none of its
        // callbacks are missed.
        appearAnimation.setAnimationListener(new ActivityAnimationListener(phraseActivity, 4));
        EditorBinding progressBinding = phraseActivity.binding;
        // The binding is checked before each use, and a null binding always throws.
        if (progressBinding == null) {
            r5.a_2.P("mPhraseBinding");
            throw null;
        }
        ((ContentBinding) progressBinding.helper).progressView.startAnimation(disappearAnimation);
        EditorBinding titleBinding = phraseActivity.binding;
        if (titleBinding == null) {
            r5.a_2.P("mPhraseBinding");
            throw null;
        }
        ((ContentBinding) titleBinding.helper).titleText.startAnimation(disappearAnimation);
        EditorBinding dividerBinding = phraseActivity.binding;
        if (dividerBinding == null) {
            r5.a_2.P("mPhraseBinding");
            throw null;
        }
        ((ContentBinding) dividerBinding.helper).divider.startAnimation(appearAnimation);
        EditorBinding bodyBinding = phraseActivity.binding;
        if (bodyBinding != null) {
            ((TextView) ((ContentBinding) bodyBinding.helper).bodyText).startAnimation(appearAnimation);
            return y7.w_2.a;
        }
        r5.a_2.P("mPhraseBinding");
        throw null;
    }
}

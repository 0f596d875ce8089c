/*
 * Continuation for the suspending TranslationDetailActivity.performTranslation. When resumed, it
 * stores the result, marks the label and calls that function again with itself, so it continues
 * from its saved point.
 */
package app.callbacks3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

public final class TranslationDetailContinuation extends ContinuationImpl {

    public TranslationDetailActivity binding;
    public Object result;
    // Suspension state of the resumed call
    public int label;
    public final TranslationDetailActivity activity;

    public TranslationDetailContinuation(TranslationDetailActivity translationDetailActivity, Continuation continuation) {
        super(continuation);
        this.activity = translationDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells performTranslation it is being resumed with this continuation
        // rather than called fresh, so it reuses this object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return TranslationDetailActivity.performTranslation(this.activity, this);
    }
}

/*
 * Coroutine body that simulates a tap on TranslationDetailActivity's translate button, so the
 * button's own click handling runs. create copies the activity into a new instance, and invoke
 * runs it with Unit.
 */
package app.callbacks3;

import app.binding.TranslationDetailBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

public final class TranslationClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslationDetailActivity activity;

    public TranslationClickCoroutine(TranslationDetailActivity translationDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = translationDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslationClickCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TranslationClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // binding must be set; otherwise an uninitialized-property exception is thrown and no
        // click happens.
        TranslationDetailBinding translationDetailBinding = this.activity.binding;
        if (translationDetailBinding != null) {
            // performClick returns a boolean, which is boxed as the coroutine's result: true when
            // the button has a click listener and it was called.
            return translationDetailBinding.translateButton.performClick();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

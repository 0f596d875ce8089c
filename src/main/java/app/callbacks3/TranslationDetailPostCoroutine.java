/*
 * Coroutine body that moves work for the translation detail screen onto the UI thread. It posts an
 * AdController, built from the activity and the stored flag, onto the root of mBinding and then
 * completes without suspending. create copies the activity and the flag into a new instance for
 * each launch, and invoke runs that instance with Unit as the starting result.
 */
package app.callbacks3;

import app.binding.TranslationDetailBinding;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TranslationDetailPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslationDetailActivity activity;
    /**
     * Flag handed unchanged to AdController when invokeSuspend runs.
     */
    public final boolean enabled;

    public TranslationDetailPostCoroutine(TranslationDetailActivity translationDetailActivity, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.activity = translationDetailActivity;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; only the activity and flag are carried over.
        return new TranslationDetailPostCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TranslationDetailPostCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the binding is touched.
        ResultKt.throwOnFailure(result);
        TranslationDetailActivity translationDetailActivity = this.activity;
        TranslationDetailBinding translationDetailBinding = translationDetailActivity.mBinding;
        if (translationDetailBinding != null) {
            // The runnable is posted to the root view's queue, so it runs on the main thread after
            // the current frame's pending work. It receives the activity and the online flag.
            translationDetailBinding.root.post(new AdController(translationDetailActivity, this.enabled));
            return Unit.INSTANCE;
        }
        // Reached only when mBinding was never assigned; nothing is posted and the exception
        // propagates to the coroutine.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

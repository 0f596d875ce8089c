/*
 * Coroutine body that asks the translation detail screen to refresh its translation. create binds
 * a new instance to the same activity and continuation, and invoke builds one and runs it with
 * Unit. invokeSuspend makes the single call without suspending.
 */
package app.callbacks3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

public final class TranslationDetailRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslationDetailActivity activity;

    public TranslationDetailRefreshCoroutine(TranslationDetailActivity translationDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = translationDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslationDetailRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TranslationDetailRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resume is rethrown here, so refreshTranslation is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.activity.refreshTranslation();
        return Unit.INSTANCE;
    }
}

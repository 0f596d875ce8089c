/*
 * Coroutine body that refreshes the main screen's language labels when launched in a
 * CoroutineScope. For each launch, create and invoke build a fresh instance bound to the same
 * activity. invokeSuspend then makes the single update call without suspending.
 */
package app.callbacks3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

public final class MainActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainActivityCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so the labels are not
        // updated in that case.
        ResultKt.throwOnFailure(obj);
        this.activity.updateLanguageLabels();
        return Unit.INSTANCE;
    }
}

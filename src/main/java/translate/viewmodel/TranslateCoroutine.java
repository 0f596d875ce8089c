/*
 * Runs as a resumable state machine: the first call starts at step 0 and posts busy, then calls
 * the repository with this object as its continuation. If that call suspends, the method returns
 * the suspension marker, and the coroutine machinery later calls it again at step 1 with the
 * repository's answer. Both paths meet after the switch, which posts the answer and then clears
 * the busy flag.
 */
package translate.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of TranslateViewModel.translate: marks the view model busy, waits for the
 * repository's answer, posts it to translationResult and marks the view model idle again. A failed
 * call ends here and reaches the view model's error handler.
 */
public final class TranslateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateViewModel viewModel;
    public final String source;
    public final String target;
    public final String query;
    /**
     * The step to resume at: 0 before the repository call, 1 after it.
     */
    public int label;

    public TranslateCoroutine(TranslateViewModel viewModel, String source, String target, String query, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.source = source;
        this.target = target;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TranslateCoroutine(this.viewModel, this.source, this.target, this.query, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a fresh copy that starts at step 0.
        return ((TranslateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // If the value passed in holds a failure, this rethrows it.
                ResultKt.throwOnFailure(result);
                this.viewModel._isLoading.postValue(Boolean.TRUE);
                this.label = 1;
                result = this.viewModel.repository.translate(this.source, this.target, this.query, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only when invokeSuspend is called with a step other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // postValue is used because the coroutine may resume on a thread that is not the main
        // thread.
        this.viewModel.translationResult.postValue(result);
        this.viewModel._isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

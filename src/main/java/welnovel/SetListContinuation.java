/*
 * Coroutine body that publishes one list to the view model's items LiveData. create stores the
 * incoming value on a new instance, invoke casts it to a List and runs that instance, and
 * invokeSuspend sets it with setValue, which LiveData accepts only on the main thread.
 */
package welnovel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class SetListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the list passed to create, and stays null on an instance that was never produced by
     * create.
     */
    public Object value;

    public final WelnoVelViewModel viewModel;

    public SetListContinuation(WelnoVelViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetListContinuation next = new SetListContinuation(viewModel, completion);
        next.value = value;
        return next;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetListContinuation instance = (SetListContinuation) create((List) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.items.setValue((List) this.value);
        return Unit.INSTANCE;
    }
}

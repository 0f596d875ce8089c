/*
 * Coroutine body that hands a stored list to its callback's onListReceived when it runs. invoke
 * rebuilds the task through create with the same callback and list, then runs invokeSuspend on
 * that copy.
 */
package com.google.sdk_bmik;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hands a received list to its callback, on the scope it is launched in.
 */
public final class ListDeliveryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataCallback callback;
    public final List list;

    public ListDeliveryTask(DataCallback callback, List list, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListDeliveryTask(this.callback, this.list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call binds a new continuation, so every launch runs its own instance.
        return ((ListDeliveryTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback is not null-checked, and exceptions it throws reach the coroutine.
        this.callback.onListReceived(this.list);
        return Unit.INSTANCE;
    }
}

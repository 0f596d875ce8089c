/*
 * Coroutine body that gets CoreController.getInstance(), creates a random UUID and checks that its
 * string form is not null, then completes with Unit. Any Throwable from these steps is caught and
 * returned as a Kotlin failure value instead of being thrown, so they never make the coroutine
 * itself fail.
 */
package com.google.sdk_bmik;

import java.util.UUID;

import ads2.CoreController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UuidGenerator extends SuspendLambda implements Function2<Object, Object, Object> {

    public UuidGenerator(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UuidGenerator(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UuidGenerator) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, outside the try block, so that case still
        // propagates.
        ResultKt.throwOnFailure(obj);
        Object resultObj;

        try {
            CoreController controller = CoreController.getInstance();
            UUID uuidString = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(
                    uuidString.toString(),
                    "randomUUID().toString()"
            );
            resultObj = Unit.INSTANCE;
        } catch (Throwable throwable) {
            resultObj = ResultKt.createFailure(throwable);
        }

        return resultObj;
    }
}

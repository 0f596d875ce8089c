package com.google.sdk_bmik;

import java.util.UUID;

import basics.Result;
import basics.Unit;
import checks.Intrinsics;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineUtils;
import lambdas.SuspendLambda;

/**
 * Coroutine body that creates a random UUID string. Any throwable is caught and wrapped, so the
 * returned Result holds either Unit or the failure and never throws from this block.
 */
public final class UuidGenerator extends SuspendLambda implements Function2 {

    public UuidGenerator(Continuation2 completion) {
        super(2, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new UuidGenerator(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UuidGenerator) create((CoroutineScope) p1, (Continuation2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Object resultObj;

        try {
            CoreController controller = CoreController.INSTANCE;
            UUID uuidString = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(
                    uuidString.toString(),
                    "randomUUID().toString()"
            );
            resultObj = Unit.INSTANCE;
        } catch (Throwable throwable) {
            resultObj = CoroutineUtils.createFailure(throwable);
        }

        return new Result(resultObj);
    }
}

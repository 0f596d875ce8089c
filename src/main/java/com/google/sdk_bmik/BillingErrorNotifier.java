/*
 * Forwards a billing error code and its cause to the SDK billing handler held by a BillingHelper,
 * as a coroutine body so callers can choose the thread it runs on. Nothing is delivered when no
 * handler is set. Anything the handler throws is caught and discarded, so the coroutine always
 * completes with Unit.
 */
package com.google.sdk_bmik;

import billing.BillingHelper;
import com.meltato.android.sdk.billing.SDKBillingHandler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BillingErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper handlerHolder;
    public final int errorCode;
    public final Throwable cause;

    public BillingErrorNotifier(BillingHelper handlerHolder, int errorCode, Throwable cause, Continuation continuation) {
        super(2, continuation);
        this.handlerHolder = handlerHolder;
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingErrorNotifier(this.handlerHolder, this.errorCode, this.cause, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BillingHelper billingHelper = this.handlerHolder;
        int i = this.errorCode;
        Throwable th = this.cause;
        try {
            // The handler is read once into a local, so the null check and the call always see the
            // same object even if the field changes meanwhile.
            SDKBillingHandler sDKBillingHandler = billingHelper.handler;
            if (sDKBillingHandler != null) {
                sDKBillingHandler.onBillingError(i, th);
            }
        } catch (Throwable e) {
            // The wrapped failure is neither stored nor rethrown, so an exception from the handler
            // goes no further than this point.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}

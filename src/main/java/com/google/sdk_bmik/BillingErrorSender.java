/*
 * Delivers a billing error code and its cause to the SDK billing handler stored on a
 * PurchaseManager, as a coroutine body that does not suspend. The call is skipped when no handler
 * is set. Exceptions thrown by the handler are not caught and surface through the coroutine.
 */
package com.google.sdk_bmik;

import billing.PurchaseManager;
import com.meltato.android.sdk.billing.SDKBillingHandler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BillingErrorSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseManager handlerHolder;
    public final int errorCode;
    public final Throwable cause;

    public BillingErrorSender(PurchaseManager purchaseManager, int i, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.handlerHolder = purchaseManager;
        this.errorCode = i;
        this.cause = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingErrorSender(this.handlerHolder, this.errorCode, this.cause, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingErrorSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The handler is read once into a local, so the null check and the call use the same
        // handler.
        SDKBillingHandler sDKBillingHandler = this.handlerHolder.billingHandler;
        if (sDKBillingHandler != null) {
            sDKBillingHandler.onBillingError(this.errorCode, this.cause);
        }
        return Unit.INSTANCE;
    }
}

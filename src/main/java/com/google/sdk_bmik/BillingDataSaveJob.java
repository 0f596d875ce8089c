/*
 * Coroutine body that, when run, tells the billing helper's handler to save billing data with a
 * false flag. create builds a fresh copy bound to a new continuation, and invoke runs that copy at
 * once with Unit as the resume value, following the Kotlin suspend-lambda protocol. The body never
 * suspends.
 */
package com.google.sdk_bmik;

import billing.BillingHelper;
import com.meltato.android.sdk.billing.SDKBillingHandler;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Calls {@code onBillingDataSave(false)} on the billing handler, if one is set.
 */
public final class BillingDataSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper manager;

    public BillingDataSaveJob(BillingHelper billingManager, Continuation continuation) {
        super(2, continuation);
        this.manager = billingManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingDataSaveJob(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BillingDataSaveJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before the handler is
        // touched.
        ResultKt.throwOnFailure(obj);
        BillingHelper billingHelper = this.manager;
        // An exception from the handler is caught and wrapped into a failure value that is not
        // used, so the error does not propagate and the job still returns Unit; a null handler
        // simply skips the call.
        try {
            SDKBillingHandler sDKBillingHandler = billingHelper.handler;
            if (sDKBillingHandler != null) {
                sDKBillingHandler.onBillingDataSave(false);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}

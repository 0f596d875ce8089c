/*
 * Retires one billing listener by key inside a coroutine: it looks the key up in the purchase
 * manager's listener map, reports a billing failure with code 101 to the listener found, and
 * removes the entry. create, invoke and invokeSuspend follow the suspend-lambda pattern, each run
 * working on a fresh copy that shares the same manager and key.
 */
package com.google.sdk_bmik;

import billing.PurchaseManager;
import listener.AdsActionListener;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BillingHandlerRemovalTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseManager controller;
    public final String key;

    public BillingHandlerRemovalTask(PurchaseManager controller, String key, final Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new BillingHandlerRemovalTask(this.controller, key, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BillingHandlerRemovalTask) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final PurchaseManager controller = this.controller;
        final String key = this.key;
        try {
            final AdsActionListener adsActionListener = (AdsActionListener) controller.billingListeners.get(key);
            if (adsActionListener != null) {
                adsActionListener.onBillingFail(key, 101);
            }
            // Removal runs whether or not a listener was found, so a missing key just leaves the
            // map unchanged.
            controller.billingListeners.remove(key);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}

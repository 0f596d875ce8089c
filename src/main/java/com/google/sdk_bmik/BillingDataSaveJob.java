package com.google.sdk_bmik;

import billing.BillingHelper;
import billing.SDKBillingHandler;

/**
 * Calls {@code onBillingDataSave(false)} on the billing handler, if one is set.
 */
public final class BillingDataSaveJob extends e8.h_2 implements j8.d_2 {
    public final BillingHelper manager;

    public BillingDataSaveJob(BillingHelper billingManager, c8.d_2 continuation) {
        super(2, continuation);
        this.manager = billingManager;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        return new BillingDataSaveJob(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BillingDataSaveJob) create(scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        BillingHelper billingHelper = this.manager;
        try {
            SDKBillingHandler sDKBillingHandler = billingHelper.handler;
            if (sDKBillingHandler != null) {
                sDKBillingHandler.onBillingDataSave(false);
            }
        } catch (Throwable th) {
            y5.e_2.c0(th);
        }
        return y7.w_2.a;
    }
}

package com.google.sdk_bmik;

import billing.PurchaseManager;
import listener.AdsActionListener;

/**
 * Coroutine body that fails and then unregisters the billing listener stored under key.
 */
public final class BillingHandlerRemovalTask extends e8.h_2 implements j8.d_2 {
    public final PurchaseManager controller;
    public final String key;

    public BillingHandlerRemovalTask(PurchaseManager controller, String key, final c8.d_2 continuation) {
        super(2, continuation);
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final c8.d_2 create(final Object o, final c8.d_2 continuation) {
        return new BillingHandlerRemovalTask(this.controller, key, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BillingHandlerRemovalTask) this.create((u8.z_2) o, (c8.d_2) o2)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        y5.e_2.G0(o);
        final PurchaseManager controller = this.controller;
        final String key = this.key;
        try {
            final AdsActionListener adsActionListener = (AdsActionListener) controller.billingListeners.get(key);
            if (adsActionListener != null) {
                // The listener gets code 101 before it is removed. A missing listener skips the
                // call, but the key is still removed.
                adsActionListener.onBillingFail(key, 101);
            }
            // If onBillingFail throws, this removal is skipped because the catch below takes over.
            controller.billingListeners.remove(key);
        } catch (Throwable e) {
            y5.e_2.c0(e);
        }
        return y7.w_2.a;
    }
}

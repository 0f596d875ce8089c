package com.google.sdk_bmik;

import android.app.Activity;

import ads2.CoreController;

/**
 * Coroutine body taking two parameters. It calls initActionFirstAds on the captured activity once,
 * then completes.
 */
public final class InitFirstAdsContinuation extends e8.h_2 implements j8.d_2 {
    public final Activity $activity;
    public final CoreController $adsManager;

    public InitFirstAdsContinuation(CoreController coreController, Activity activity, c8.d_2 continuation) {
        super(2, continuation);
        this.$adsManager = coreController;
        this.$activity = activity;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        // Each start gets a fresh instance carrying the same manager and activity, bound to the
        // new continuation.
        return new InitFirstAdsContinuation(this.$adsManager, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitFirstAdsContinuation) create(obj, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        this.$adsManager.initActionFirstAds(this.$activity);
        return y7.w_2.a;
    }
}

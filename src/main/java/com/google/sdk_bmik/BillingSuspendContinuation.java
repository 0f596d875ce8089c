package com.google.sdk_bmik;

import android.app.Activity;

import ads2.CoreController;
import listener.AdsShowListener;

/**
 * Holds the state of a suspended showFullAdsSuspend call.
 */
public final class BillingSuspendContinuation extends e8.c_2 {
    public Activity activity;

    public String productId;

    public String purchaseToken;

    public CoreController controller;

    public AdsShowListener purchaseResult;

    public Object result;

    public int label;

    public final CoreController owner;

    public BillingSuspendContinuation(CoreController owner, c8.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label before re-entering showFullAdsSuspend. This object is the
        // only non-null argument.
        this.label |= Integer.MIN_VALUE;
        return CoreController.showFullAdsSuspend(this.owner, null, null, null, null, this);
    }
}

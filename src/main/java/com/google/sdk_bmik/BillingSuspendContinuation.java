/*
 * Keeps the resume state for CoreController.showFullAdsSuspend. The fields hold the activity,
 * product id, purchase token, controller and listener across suspension points, and label records
 * which step to continue from.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import ads2.CoreController;
import listener.AdsShowListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingSuspendContinuation extends ContinuationImpl {
    public Activity activity;

    public String productId;

    public String purchaseToken;

    public CoreController controller;

    public AdsShowListener purchaseResult;

    public Object result;

    public int label;

    public final CoreController owner;

    public BillingSuspendContinuation(CoreController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resume, so showFullAdsSuspend reuses this
        // continuation instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showFullAdsSuspend(null, null, null, null, this);
    }
}

/*
 * Carries the resume state for AdsManager.getListUserBilling: result holds the value delivered on
 * resumption, and label holds the step to continue from.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListUserBillingContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final AdsManager owner;

    public ListUserBillingContinuation(AdsManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so getListUserBilling carries on with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getListUserBilling(this);
    }
}

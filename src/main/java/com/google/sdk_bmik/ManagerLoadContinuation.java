/*
 * Continuation used by BillingHelper.continueLoad. It holds a resume result, a label and slots for
 * three lists, a helper and a date format. Resuming stores the result, sets the sign bit of
 * labelState and re-enters continueLoad with this object and two null arguments.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import billing.BillingHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ManagerLoadContinuation extends ContinuationImpl {
    public Object result;
    public final BillingHelper owner;
    public int labelState;
    public ArrayList listA;
    public ArrayList listB;
    public ArrayList listC;
    public BillingHelper managerRef;
    public SimpleDateFormat dateFormat;

    public ManagerLoadContinuation(BillingHelper billingHelper, Continuation continuation2) {
        super(continuation2);
        this.owner = billingHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return BillingHelper.continueLoad(this.owner, null, null, this);
    }
}

/*
 * Holds the resume state for a suspending AdsManager.execute call: on resume it stores the result,
 * sets the top bit of labelBits, and calls execute again with itself so the manager's state
 * machine can continue from where it suspended.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final AdsManager owner;

    public SuspendContinuation(final AdsManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the state machine as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}

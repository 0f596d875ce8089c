/*
 * Continuation used while AppStateHolder.initInBackground is suspended. When resumed, it stores
 * the result it was given and calls initInBackground again, passing itself, so the suspended call
 * carries on from its saved state.
 */
package com.google.sdk_bmik;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateWrapper extends ContinuationImpl {
    public final AppStateHolder source;
    public Object lastResult;
    public Context appContext;
    public AppStateHolder retained;
    public int labelBits;

    public SuspendStateWrapper(AppStateHolder coreControllerVar, Continuation continuation) {
        super(continuation);
        this.source = coreControllerVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so that initInBackground can read the value or failure it was resumed with.
        this.lastResult = obj;
        // Marks the continuation as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.source.initInBackground(null, this);
    }
}

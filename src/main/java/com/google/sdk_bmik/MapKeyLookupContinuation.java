/*
 * Coroutine body that looks up a string in the given map under the key from
 * SDKDataHolder.FFun.getCBtTtKey. Failures are caught twice, once around the key fetch and once
 * around the lookup. Any failure yields null, and so does a null map.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class MapKeyLookupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the coroutine scope set by create; invokeSuspend casts it but makes no further use of
     * it.
     */
    public Object receiver;

    public final HashMap map;

    public MapKeyLookupContinuation(HashMap map, Continuation continuation) {
        super(2, continuation);
        this.map = map;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Shares the same map reference and keeps the scope value for invokeSuspend.
        MapKeyLookupContinuation continuation = new MapKeyLookupContinuation(this.map, completion);
        continuation.receiver = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MapKeyLookupContinuation)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope)this.receiver;
        HashMap map = this.map;
        Object value;
        if (map != null) {
            try {
                SDKDataHolder.FFun fFun = SDKDataHolder.FFun.INSTANCE;
                Object key;
                try {
                    key = fFun.getCBtTtKey();
                } catch (Throwable e) {
                    // Wraps the thrown error as a Result.Failure instead of letting it escape.
                    key = ResultKt.createFailure(e);
                }
                // A key that is null or a Result.Failure instance is looked up as "".
                String lookupKey = (String) (key instanceof Result.Failure ? null : key);
                // The cast throws if the stored value is not a String. The outer catch turns that
                // into a failure, so the result is null.
                value = (String) map.get(lookupKey == null ? "" : lookupKey);
            } catch (Throwable e) {
                value = ResultKt.createFailure(e);
            }
        } else {
            value = null;
        }
        // Any Result.Failure result is returned as null.
        return value instanceof Result.Failure ? null : value;
    }
}

/*
 * Looks up one string in a supplied map inside a coroutine, keyed by the value that the SDK data
 * holder's getCImKey returns. Each run works on a copy made by create, which also stores the
 * launching scope in a field that invokeSuspend does not read. A null map yields null, and a
 * failure in either the key lookup or the map read also yields null instead of propagating.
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

public final class ConfigValueReader extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final HashMap configMap;

    public ConfigValueReader(final HashMap map, final Continuation continuation) {
        super(2, continuation);
        this.configMap = map;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final ConfigValueReader configValueReader = new ConfigValueReader(this.configMap, continuation);
        configValueReader.scope = scope;
        return configValueReader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfigValueReader) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final HashMap configMap = this.configMap;
        Object value;
        if (configMap != null) {
            try {
                // The inner try guards only the key lookup; the outer one catches anything else,
                // such as a ClassCastException if a stored value is not a String.
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                Object cImKey;
                try {
                    cImKey = holder.getCImKey();
                } catch (final Throwable t) {
                    cImKey = ResultKt.createFailure(t);
                }
                // a failed key lookup falls back to the empty key
                String s = (String) (cImKey instanceof Result.Failure ? null : cImKey);
                // Example: if getCImKey returns "k" and the map holds "k" -> "v", the result is
                // "v"; if "k" is absent, the result is null.
                value = (String) configMap.get(s == null ? "" : s);
            } catch (final Throwable t) {
                value = ResultKt.createFailure(t);
            }
        } else {
            value = null;
        }
        // A Result.Failure value from either branch is returned as null. Otherwise the map entry is
        // returned, and it may itself be null.
        return !(value instanceof Result.Failure) ? value : null;
    }
}

/*
 * Coroutine body that picks one string from a supplied map, using a key read from
 * SDKDataHolder.FFun, and uses the map's "ikn_des" entry when the found value is blank. create
 * copies the map into a fresh instance bound to the given scope, invoke runs it at once, and
 * invokeSuspend does the lookup without suspending. Any failure, and a null map, yields null.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class ConfigLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HashMap mediationData;

    public ConfigLookupCoroutine(HashMap mediationData, Continuation completion) {
        super(2, completion);
        this.mediationData = mediationData;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConfigLookupCoroutine coroutine = new ConfigLookupCoroutine(this.mediationData, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConfigLookupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        HashMap mediationData = this.mediationData;
        Object fallback = null;
        Object value;
        // A failed or null key is looked up as "". With key "k" and map {k: " ", ikn_des: "x"},
        // the blank " " is replaced by "x". A missing key gives null with no fallback.
        if (mediationData != null) {
            try {
                SDKDataHolder.FFun fFun = SDKDataHolder.FFun.INSTANCE;
                Object keyResult;
                try {
                    keyResult = fFun.getCBdKey();
                } catch (Throwable e) {
                    keyResult = ResultKt.createFailure(e);
                }
                String key = (String) (keyResult instanceof Result.Failure ? null : keyResult);
                String found = (String) mediationData.get(key == null ? "" : key);
                value = found;
                if (value != null) {
                    // fall back to the default entry
                    if (StringsKt.isBlank(found)) {
                        value = (String) mediationData.get("ikn_des");
                    }
                } else {
                    value = null;
                }
            } catch (Throwable e) {
                value = ResultKt.createFailure(e);
            }
        } else {
            value = null;
        }
        return !(value instanceof Result.Failure) ? value : fallback;
    }
}

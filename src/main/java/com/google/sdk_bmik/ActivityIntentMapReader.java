/*
 * Reads a HashMap stored under the "ikn_mby" extra of the activity's launching Intent, as a
 * coroutine body that never suspends. It returns the map directly, or null when the intent is
 * missing, the extra is absent or not a HashMap, or the lookup throws. On API 33 and above it uses
 * the class-typed getSerializableExtra overload; below that it uses the untyped one plus an
 * instanceof check.
 */
package com.google.sdk_bmik;

import android.content.Intent;
import android.os.Build;

import com.meltato.android.sdk.activity.IkmASideC;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;

import java.io.Serializable;
import java.util.HashMap;

public final class ActivityIntentMapReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IkmASideC activity;

    public ActivityIntentMapReader(IkmASideC ikmASideCVar, Continuation continuation) {
        super(2, continuation);
        this.activity = ikmASideCVar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityIntentMapReader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the given continuation before running the body,
        // so one instance can be started more than once.
        return ((ActivityIntentMapReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        // A coroutine resumed with a failure rethrows it here instead of reading the intent.
        ResultKt.throwOnFailure(obj);
        IkmASideC ikmASideCVar = this.activity;
        Intent intent = ikmASideCVar.getIntent();
        if (intent != null) {
            // The class-typed overload exists only from API 33, so older devices take the untyped
            // path below.
            if (Build.VERSION.SDK_INT >= 33) {
                try {
                    obj2 = intent.getSerializableExtra("ikn_mby", HashMap.class);
                } catch (Throwable th) {
                    // The exception is wrapped as a Result failure and then replaced with null, so
                    // any error thrown while reading becomes a null return rather than
                    // propagating.
                    obj2 = ResultKt.createFailure(th);
                }
                if (obj2 instanceof Result.Failure) {
                    obj2 = null;
                }
                return (HashMap) obj2;
            }
            try {
                Serializable serializableExtra = intent.getSerializableExtra("ikn_mby");
                // Any other Serializable stored under the same key is treated as absent, so the
                // HashMap cast cannot throw.
                if (serializableExtra instanceof HashMap) {
                    obj2 = serializableExtra;
                } else {
                    obj2 = null;
                }
            } catch (Throwable th2) {
                obj2 = ResultKt.createFailure(th2);
            }
            if (obj2 instanceof Result.Failure) {
                obj2 = null;
            }
            return (HashMap) obj2;
        }
        obj2 = null;
        return (HashMap) obj2;
    }
}

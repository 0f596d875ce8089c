/*
 * Coroutine body that logs one analytics event. It builds a Bundle from the key/value pairs plus
 * the current internet status, sends it through AdsTracker.logEvent with the stored context and
 * event name, and then writes it to the app log. create reuses the stored params, context and name
 * for each new continuation, and invoke runs the body at once.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.os.Bundle;

import com.meltato.android.sdk.utils.IkmSdkUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class TrackAllAppTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pair[] params;
    public final Context context;
    public final String eventName;

    public TrackAllAppTask(Pair[] pairArr, Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.params = pairArr;
        this.context = context;
        this.eventName = str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackAllAppTask(this.params, this.context, this.eventName, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((TrackAllAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Bundle bundle = new Bundle();
            boolean connected = IkmSdkUtils.isInternetAvailable();
            // status_internet is added first, so a pair with the same key overwrites it.
            bundle.putString("status_internet", connected ? "_yes" : "_no");
            for (Pair pair : this.params) {
                String key = (String) pair.getFirst();
                String str = (String) pair.getSecond();
                // Null values become "unknown", so a pair ("screen", null) is logged as
                // screen=unknown; keys are cast to String without any check.
                if (str == null) {
                    str = "unknown";
                }
                bundle.putString(key, str);
            }
            AdsTracker.logEvent(this.context, this.eventName, bundle);
            AppLogger.log("trackingAllApp: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

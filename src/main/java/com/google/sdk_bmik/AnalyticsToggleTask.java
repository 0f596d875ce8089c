/*
 * Coroutine body that reads the key_cmp_request_enable flag from the manager's Firebase Remote
 * Config and writes it to the debug logger. When no Remote Config instance is set, false is
 * logged. Any exception raised while reading is caught and returned as a failure result instead of
 * being thrown.
 */
package com.google.sdk_bmik;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AnalyticsToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsManager configManager;

    public AnalyticsToggleTask(AdsManager adsManager, Continuation continuation) {
        super(2, continuation);
        this.configManager = adsManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsToggleTask(this.configManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalyticsToggleTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resultValue;
        // Rethrows a failed resume value before any config is read.
        ResultKt.throwOnFailure(obj);
        AdsManager adsManager = this.configManager;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = adsManager.remoteConfig;
            // The null check is needed because the manager's remoteConfig field may not be set
            // yet.
            AdsDebugLogger.log("key_cmp_request_enable", firebaseRemoteConfig != null ? firebaseRemoteConfig.getBoolean("key_cmp_request_enable") : false);
            resultValue = Unit.INSTANCE;
        } catch (Throwable th) {
            resultValue = ResultKt.createFailure(th);
        }
        return resultValue;
    }
}

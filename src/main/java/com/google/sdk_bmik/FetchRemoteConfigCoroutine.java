/*
 * Copies the manager's Firebase Remote Config values into remoteConfigData, skipping keys listed
 * in AdsConfigKeys.configKeys. It then starts DataInitSuccessCoroutine on the main dispatcher and
 * logs the collected data as JSON. Errors while copying are caught and dropped, so the success
 * coroutine is launched even when Remote Config is absent or copying fails part way.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FetchRemoteConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdsManager manager;

    public FetchRemoteConfigCoroutine(AdsManager manager, Continuation continuation2) {
        super(2, continuation2);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FetchRemoteConfigCoroutine(manager, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((FetchRemoteConfigCoroutine) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object AdLoadListener) {
        ResultKt.throwOnFailure(AdLoadListener);
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = manager.remoteConfig;
            // A null config instance or a null value map copies nothing.
            if (firebaseRemoteConfig != null) {
                Map<String, FirebaseRemoteConfigValue> all = firebaseRemoteConfig.getAll();
                if (all != null) {
                    for (Map.Entry<String, FirebaseRemoteConfigValue> entry : all.entrySet()) {
                        if (!(AdsConfigKeys.configKeys.contains(entry.getKey()))) {
                            // Each value is wrapped as SdkRemoteConfigDto under its original key.
                            manager.remoteConfigData.put(entry.getKey(), new SdkRemoteConfigDto(entry.getValue()));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // The failure object is discarded, so whatever was copied so far stands and execution
            // continues.
            ResultKt.createFailure(th);
        }
        BuildersKt.launch(manager.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DataInitSuccessCoroutine(manager, null));
        Object result;
        try {
            AdsDebugLogger.log("RemoteConfigData", new Gson().toJson(manager.remoteConfigData));
            result = Unit.INSTANCE;
        } catch (Throwable th2) {
            // Only a failure while serialising or logging becomes the coroutine's result.
            result = ResultKt.createFailure(th2);
        }
        return result;
    }
}

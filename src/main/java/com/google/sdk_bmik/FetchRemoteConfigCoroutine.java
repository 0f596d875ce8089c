package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;

import continuation.Continuation2;
import functional.TwoArgFunction;
import kotlintypes.ResultValue;
import kotlintypes.UnitValue;
import kotlinutil.CoroutineUtils;
import maindispatcher.MainDispatcherHolder;
import suspending.SuspendTask;

import java.util.Map;

/**
 * Copies Firebase Remote Config values into remoteConfigData, then signals init success on the
 * main dispatcher.
 */
public final class FetchRemoteConfigCoroutine extends SuspendTask implements TwoArgFunction {

    public final AdConfigState manager;

    public FetchRemoteConfigCoroutine(AdConfigState manager, Continuation2 continuation2) {
        super(2, continuation2);
        this.manager = manager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FetchRemoteConfigCoroutine(manager, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((FetchRemoteConfigCoroutine) create(coroutineScope, (Continuation2) continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object AdLoadListener) {
        CoroutineUtils.throwOnFailure(AdLoadListener);
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = manager.remoteConfig;
            if (firebaseRemoteConfig != null) {
                Map<String, FirebaseRemoteConfigValue> all = firebaseRemoteConfig.getAll();
                if (all != null) {
                    for (Map.Entry<String, FirebaseRemoteConfigValue> entry : all.entrySet()) {
                        // Keys listed in AdsConfigKeys.configKeys are skipped; every other value
                        // is wrapped in SdkRemoteConfigDto.
                        if (!(AdsConfigKeys.configKeys.contains(entry.getKey()))) {
                            manager.remoteConfigData.put(entry.getKey(), new SdkRemoteConfigDto(entry.getValue()));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // A copy failure is swallowed, keeping whatever entries were added before it.
            CoroutineUtils.createFailure(th);
        }
        // Launched even when remoteConfig or getAll() is null, or copying failed.
        CoroutineUtils.launch(manager.scope, MainDispatcherHolder.mainDispatcher, 0, new DataInitSuccessCoroutine(manager, null), 2);
        Object result;
        try {
            // A JSON logging failure becomes the returned result instead of being thrown.
            AdsDebugLogger.log("RemoteConfigData", new Gson().toJson(manager.remoteConfigData));
            result = UnitValue.INSTANCE;
        } catch (Throwable th2) {
            result = CoroutineUtils.createFailure(th2);
        }
        return new ResultValue(result);
    }
}

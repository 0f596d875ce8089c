/*
 * Coroutine body that reads the "backup_full_ads_config" JSON from Firebase Remote Config, parses
 * it into a BackUpAdsDto and stores it only when it is usable. A parsed object with a non-blank ad
 * unit id and network replaces the ConfigHolder's backup config, and its raw JSON is persisted
 * through BackupAdsStore. Other outcomes leave the previous config in place. Errors are not thrown
 * to the caller; they are returned as a failure result.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoadBackupAdsConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigHolder $configHolder;

    public LoadBackupAdsConfigContinuation(ConfigHolder configHolder, Continuation continuation) {
        super(2, continuation);
        this.$configHolder = configHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBackupAdsConfigContinuation(this.$configHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadBackupAdsConfigContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConfigHolder configHolder = this.$configHolder;
        Object result;
        try {
            FirebaseRemoteConfig remoteConfig = configHolder.remoteConfig;
            String json;
            // A missing Remote Config instance and a null value both become an empty string, so
            // parsing always receives a non-null input.
            if (remoteConfig == null || (json = remoteConfig.getString("backup_full_ads_config")) == null) {
                json = "";
            }
            BackUpAdsDto backUpAdsDto;
            try {
                // Any parsing exception gives null, which skips the store step below rather than
                // failing the coroutine.
                backUpAdsDto = SDKDataHolder.instance.getObject(json, BackUpAdsDto.class);
            } catch (Exception e) {
                backUpAdsDto = null;
            }
            // Only a backup config with both an ad unit and a network is kept
            if (backUpAdsDto != null && !StringsKt.isBlank(backUpAdsDto.adUnitId("")) && !StringsKt.isBlank(backUpAdsDto.getAdsNetwork())) {
                // The holder's previous backup config is only replaced here, so invalid or missing
                // JSON keeps the old one.
                configHolder.backUpAdsDto = backUpAdsDto;
                // The raw JSON is saved rather than the parsed object, and only after it passes
                // the checks above.
                BackupAdsStore.save(json);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result;
    }
}

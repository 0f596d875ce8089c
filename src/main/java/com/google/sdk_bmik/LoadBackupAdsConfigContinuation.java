package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Coroutine that reads backup_full_ads_config from remote config. A usable config is kept and its
 * raw JSON is persisted.
 */
public final class LoadBackupAdsConfigContinuation extends e8.h_2 implements j8.d_2 {
    public final ConfigHolder $configHolder;

    public LoadBackupAdsConfigContinuation(ConfigHolder configHolder, c8.d_2 continuation) {
        super(2, continuation);
        this.$configHolder = configHolder;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        return new LoadBackupAdsConfigContinuation(this.$configHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadBackupAdsConfigContinuation) create(obj, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        ConfigHolder configHolder = this.$configHolder;
        Object result;
        try {
            FirebaseRemoteConfig remoteConfig = configHolder.remoteConfig;
            String json;
            // A missing remote config or a null string becomes "", which then goes through the
            // same parse path.
            if (remoteConfig == null || (json = remoteConfig.getString("backup_full_ads_config")) == null) {
                json = "";
            }
            BackUpAdsDto backUpAdsDto;
            try {
                backUpAdsDto = SDKDataHolder.instance.getObject(json, BackUpAdsDto.class);
            } catch (Exception e) {
                backUpAdsDto = null;
            }
            // Only a backup config with both an ad unit and a network is kept
            if (backUpAdsDto != null && !s8.l_2.p0(backUpAdsDto.adUnitId("")) && !s8.l_2.p0(backUpAdsDto.getAdsNetwork())) {
                configHolder.backUpAdsDto = backUpAdsDto;
                // The string saved is the same JSON that parsed and passed the checks above.
                BackupAdsStore.save(json);
            }
            result = y7.w_2.a;
        } catch (Throwable th) {
            result = y5.e_2.c0(th);
        }
        return new y7.j_2(result);
    }
}

package com.google.sdk_bmik;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;

/**
 * The remote config the SDK reads its ad config from, and the backup ad unit read from it. The
 * SDK's controller, {@link AdsManager}, is the holder.
 */
public abstract class ConfigHolder {
    public FirebaseRemoteConfig remoteConfig;

    /** The unit used when every configured unit fails; set only when both id and network are known. */
    public BackUpAdsDto backUpAdsDto;
}

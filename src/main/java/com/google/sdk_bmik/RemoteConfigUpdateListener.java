package com.google.sdk_bmik;

import android.content.Context;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Logs remote config changes and hands update handling to a separate task.
 */
public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
    public final AdsManager configManager;
    public final Context context;

    public RemoteConfigUpdateListener(AdsManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        r5.a_2.j(error, "error");
        // Errors are logged under the same "OnConfigUpdate keys" prefix as updates.
        AppLogger.log("OnConfigUpdate keys: " + error);
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        r5.a_2.j(configUpdate, "configUpdate");
        AppLogger.log("OnConfigUpdate keys: " + configUpdate.getUpdatedKeys());
        // The whole ConfigUpdate is passed on; this listener itself only logs the changed keys.
        y5.e_2.t0(configManager.getScope(), null, 0, new RemoteConfigUpdateTask(this.configManager, this.context, configUpdate, null), 3);
    }
}

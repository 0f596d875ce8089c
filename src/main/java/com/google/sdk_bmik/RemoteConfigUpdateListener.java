/*
 * Listens for real-time Firebase Remote Config updates. Each update logs the changed keys and
 * launches a RemoteConfigUpdateTask in the manager's coroutine scope with the manager, the context
 * and the update, so the work happens outside this callback. Errors are only logged, and no task
 * starts for them.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
    public final AdsManager configManager;
    public final Context context;

    public RemoteConfigUpdateListener(AdsManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLogger.log("OnConfigUpdate keys: " + error);
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        Intrinsics.checkNotNullParameter(configUpdate, "configUpdate");
        AppLogger.log("OnConfigUpdate keys: " + configUpdate.getUpdatedKeys());
        // EmptyCoroutineContext adds nothing, so the task runs on whatever dispatcher the
        // manager's scope carries.
        BuildersKt.launch(configManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigUpdateTask(this.configManager, this.context, configUpdate, null));
    }
}

package com.meltato.android.sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.sdk_bmik.AppHandle;
import com.google.sdk_bmik.AppLogger;
import com.google.sdk_bmik.CoreController;
import com.google.sdk_bmik.OnStartTask;

import context.SdkContextHolder;

import controller.SdkController;

import y7.i_2;

import z7.u_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps CoreController's foreground and visible flags in step with the owner: start and resume set
 * both true, stop sets both false. Pause and stop also schedule SDK work.
 */
public final class SDKLifecycleObserver implements DefaultLifecycleObserver {
    public final SdkContextHolder contextHolder;
    public SDKLifecycleObserver(SdkContextHolder sdkContextHolder) {
        this.contextHolder = sdkContextHolder;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    /**
     * Clears AppHandle's running state on every destroy of the observed owner.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        AppLogger.log("sdkLifecycle Lf, onDestroy");
        AppHandle.updateState(false);
        AppHandle.isRunning = false;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        SdkContextHolder holder = this.contextHolder;
        AppLogger.log("sdkLifecycle Lf, onPause");
        // Sits outside any try, so the held context must be an Application or onPause throws.
        Application application = (Application) holder.context;
        try {
            // A failure here is caught so the auto-reload check below still runs.
            SdkController.Companion.getInstance().checkUpdateRemoteConfig(application, 600000L);
        } catch (Throwable e) {
            y5.e_2.c0(e);
        }
        Object lastActivity;
        try {
            Map activities = CoreController.activityMap;
            // Only entries with a non-null activity are kept, so a cleared slot is never chosen.
            LinkedHashMap nonNullActivities = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) activities.entrySet()) {
                if (entry.getValue() != null) {
                    nonNullActivities.put(entry.getKey(), entry.getValue());
                }
            }
            lastActivity = (Activity) u_2.y0((Collection) nonNullActivities.values());
        } catch (Throwable e) {
            // If c0 itself throws, onPause returns and skips the auto-reload check.
            try {
                lastActivity = y5.e_2.c0(e);
            } catch (Throwable inner) {
                y5.e_2.c0(inner);
                return;
            }
        }
        try {
            // A failed lookup leaves no current activity.
            Activity activity = (Activity) (lastActivity instanceof i_2 ? null : lastActivity);
            Object match = null;
            Iterator iterator = CoreController.autoReloadActivities.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The first class in autoReloadActivities matching the activity's class wins. With
                // no activity, null is compared instead.
                if (r5.a_2.c((Class) next, activity != null ? activity.getClass() : null)) {
                    match = next;
                    break;
                }
            }
            if (match == null) {
                AppLogger.log("sdkLifecycle, auto reload ad block");
                return;
            }
            AppLogger.log("sdkLifecycle, auto reload ad start");
        } catch (Throwable e) {
            y5.e_2.c0(e);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        AppLogger.log("sdkLifecycle Lf, onResume");
        CoreController.isForeground = true;
        CoreController.isVisible = true;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        AppLogger.log("sdkLifecycle Lf, onStart");
        CoreController.isForeground = true;
        CoreController.isVisible = true;
        // The task is launched in the owner's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        if (lifecycleScope != null) {
            y5.e_2.t0(lifecycleScope, null, 0, new OnStartTask(null), 3);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        AppLogger.log("sdkLifecycle Lf, onStop");
        CoreController.isForeground = false;
        CoreController.isVisible = false;
        AppLogger.log("AppHandle callCallback");
        y7.e_2 handlerLazy = AppHandle.handlerLazy;
        // Restart the delayed callback.
        Handler handler = (Handler) handlerLazy.getValue();
        // Removing before posting keeps at most one pending run. Repeated stops push it to
        // callbackDelay after the latest stop.
        if (handler != null) {
            handler.removeCallbacks(AppHandle.callbackRunnable);
        }
        Handler delayedHandler = (Handler) handlerLazy.getValue();
        if (delayedHandler != null) {
            delayedHandler.postDelayed(AppHandle.callbackRunnable, AppHandle.callbackDelay);
        }
    }
}

/*
 * Mirrors the app's lifecycle into static SDK state and timers. onStart and onResume set
 * CoreController's isForeground and isVisible flags to true, and onStop clears them. onStop also
 * reschedules NotificationIconHelper's delayed runnable, and onDestroy switches that helper off.
 * onPause asks CoreController to check remote config, then finds the last non-null activity in
 * CoreController.activityMap and checks whether its class is listed in autoReloadActivities,
 * logging the result. Each step of onPause catches its own failures and wraps them with
 * ResultKt.createFailure, so a failed step does not stop the steps after it.
 */
package com.meltato.android.sdk.listener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import ads2.CoreController;

import com.google.sdk_bmik.NotificationIconHelper;
import com.google.sdk_bmik.AppLogger;
import com.google.sdk_bmik.OnStartTask;

import ads2.AppContextProvider;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SDKLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Supplies the context that onPause casts to Application; the callback constructor fills it
     * with AppContextProvider.INSTANCE.
     */
    public final AppContextProvider contextHolder;
    /** Run each time the app comes to the front; null when none is given. */
    public final Function0<Unit> onForeground;
    /**
     * Leaves onForeground null, so onStart runs no callback for observers built this way.
     */
    public SDKLifecycleObserver(AppContextProvider sdkContextHolder) {
        this.contextHolder = sdkContextHolder;
        this.onForeground = null;
    }

    /** Observes the process with the application's context provider, running onForeground on start. */
    public SDKLifecycleObserver(Function0<Unit> onForeground) {
        this.contextHolder = AppContextProvider.INSTANCE;
        this.onForeground = onForeground;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        AppLogger.log("sdkLifecycle Lf, onDestroy");
        // Turns the helper off through its setter and also clears handleActive directly, so both
        // are false after destroy.
        NotificationIconHelper.setHandleEnable(false);
        NotificationIconHelper.handleActive = false;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        AppContextProvider holder = this.contextHolder;
        AppLogger.log("sdkLifecycle Lf, onPause");
        // The cast is outside every try block, so a context that is not an Application makes
        // onPause throw a ClassCastException.
        Application application = (Application) holder.getContext();
        try {
            // Errors from the remote-config check are wrapped and dropped, so the activity lookup
            // below still runs.
            CoreController.Companion.getInstance().checkUpdateRemoteConfig(application, 600000L);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        Object lastActivity;
        try {
            Map activities = CoreController.activityMap;
            // The LinkedHashMap keeps activityMap's iteration order, so lastOrNull returns the
            // last non-null activity in that order, or null when there is none.
            LinkedHashMap nonNullActivities = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) activities.entrySet()) {
                if (entry.getValue() != null) {
                    nonNullActivities.put(entry.getKey(), entry.getValue());
                }
            }
            lastActivity = (Activity) CollectionsKt.lastOrNull((Collection) nonNullActivities.values());
        } catch (Throwable e) {
            try {
                // On failure lastActivity holds a Result.Failure marker instead of an Activity;
                // the instanceof check below turns it into null.
                lastActivity = ResultKt.createFailure(e);
            } catch (Throwable inner) {
                ResultKt.createFailure(inner);
                return;
            }
        }
        try {
            // A failed lookup leaves no current activity.
            Activity activity = (Activity) (lastActivity instanceof Result.Failure ? null : lastActivity);
            Object match = null;
            Iterator iterator = CoreController.autoReloadActivities.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Classes are compared exactly, so a subclass of a listed activity does not match.
                // With no activity, only a null element in the set would match.
                if (Intrinsics.areEqual((Class) next, activity != null ? activity.getClass() : null)) {
                    match = next;
                    break;
                }
            }
            // Without a match the method logs the block and returns; with a match it only logs the
            // start.
            if (match == null) {
                AppLogger.log("sdkLifecycle, auto reload ad block");
                return;
            }
            AppLogger.log("sdkLifecycle, auto reload ad start");
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        AppLogger.log("sdkLifecycle Lf, onResume");
        // Sets the same flags as onStart, so a resume without a preceding start still marks the
        // app visible.
        CoreController.isForeground = true;
        CoreController.isVisible = true;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        AppLogger.log("sdkLifecycle Lf, onStart");
        CoreController.isForeground = true;
        CoreController.isVisible = true;
        // Runs synchronously on every start, before OnStartTask is launched.
        if (this.onForeground != null) {
            this.onForeground.invoke();
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        if (lifecycleScope != null) {
            // Launched in the owner's lifecycle scope, so the task is cancelled when that owner is
            // destroyed.
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnStartTask(null));
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        AppLogger.log("sdkLifecycle Lf, onStop");
        CoreController.isForeground = false;
        CoreController.isVisible = false;
        AppLogger.log("AppHandle callCallback");
        Lazy handlerLazy = NotificationIconHelper.handler;
        // Restart the delayed callback.
        Handler handler = (Handler) handlerLazy.getValue();
        if (handler != null) {
            handler.removeCallbacks(NotificationIconHelper.handlerRunnable);
        }
        // A Lazy caches its value, so this is the same handler used for removeCallbacks above.
        Handler delayedHandler = (Handler) handlerLazy.getValue();
        if (delayedHandler != null) {
            delayedHandler.postDelayed(NotificationIconHelper.handlerRunnable, NotificationIconHelper.handleIntervalMillis);
        }
    }
}

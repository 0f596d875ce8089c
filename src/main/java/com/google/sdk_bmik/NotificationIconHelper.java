/*
 * Holds process-wide static state for a repeating handler task and picks the small icon for a push
 * notification. setHandleEnable, enableHandle and reset switch the two flags; disabling also
 * removes the pending runnable from the lazily created main handler. getNotificationIcon tries
 * candidates in order: the name in the message's gcm.n.icon field as a drawable, then as a mipmap;
 * the manifest's default notification icon meta-data; then the application icon. A candidate is
 * taken only if isValidIcon accepts it; otherwise the built-in default resource id is returned.
 */
package com.google.sdk_bmik;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.messaging.NotificationParams;

import kotlin.Result;
import kotlin.Lazy;
import logging.DebugLog;
import kotlin.ResultKt;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public abstract class NotificationIconHelper {
    public static Class activityClass;
    public static final Lazy handler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    public static final Runnable handlerRunnable = new androidx.camera.core.processing.StartupRunnable(16);
    /**
     * 3600000 ms is one hour.
     */
    public static final long handleIntervalMillis = 3600000L;
    public static boolean handleEnabled;
    /**
     * Switched on together with handleEnabled, but enableHandle can raise it alone without
     * touching handleEnabled.
     */
    public static boolean handleActive;
    public static long lastTimeMillis;

    public static void setHandleEnable(boolean enable) {
        DebugLog.log("AppHandle : set onHandleEnable=", enable);
        if (!enable) {
            // getValue creates the handler on first use; a null result just skips the removal.
            Handler handler = (Handler)NotificationIconHelper.handler.getValue();
            if (handler != null) {
                // Removing the callback cancels any pending run, so disabling takes effect before
                // the next scheduled run.
                handler.removeCallbacks(handlerRunnable);
            }
        }

        handleEnabled = enable;
        handleActive = enable;
    }

    public static void enableHandle() {
        handleActive = true;
    }

    public static void setActivityClass(Class activityClass) {
        NotificationIconHelper.activityClass = activityClass;
    }

    public static final void reset() {
        setHandleEnable(false);
        handleActive = false;
    }

    public static int getNotificationIcon(NotificationParams params, android.content.Context appContext) {
        int currentSDK = Build.VERSION.SDK_INT;
        // Default notification icon resource
        int notificationIcon = 2131230997;

        // On API 24 and below the default is returned at once, without reading the message or the
        // manifest.
        if (currentSDK <= 24) {
            return 2131230997;
        }

        try {
            Resources resources = appContext.getResources();
            String packageName = appContext.getPackageName();
            String beforeMetaData = params.getString("gcm.n.icon");
            boolean isMetaDataStrNullOrEmpty;
            // Null or whitespace-only names skip both resource lookups and go straight to the
            // manifest candidates.
            if (beforeMetaData == null || StringsKt.isBlank(beforeMetaData)) {
                isMetaDataStrNullOrEmpty = true;
            } else {
                isMetaDataStrNullOrEmpty = false;
            }

            int icon;
            if (!isMetaDataStrNullOrEmpty) {
                // getIdentifier yields 0 when the package has no resource of that name and type,
                // hence the zero checks before validation.
                icon = resources.getIdentifier(beforeMetaData, "drawable", packageName);
                if (icon != 0 && isValidIcon(resources, icon)) {
                    return icon;
                }

                icon = resources.getIdentifier(beforeMetaData, "mipmap", packageName);
                if (icon != 0 && isValidIcon(resources, icon)) {
                    return icon;
                }
            }


            Object packageInfo;
            try {
                // API 33 and above use the ApplicationInfoFlags overload of getApplicationInfo;
                // older versions use the int-flag form.
                if (currentSDK >= 33) {
                    packageInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.ApplicationInfoFlags.of(128L));
                } else {
                    packageInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128);
                }
            } catch (Throwable throwable) {
                // A failed lookup is wrapped as a Kotlin Result failure, which the cast below
                // turns into a null appInfo instead of an exception.
                packageInfo = ResultKt.createFailure(throwable);
            }

            ApplicationInfo appInfo = (ApplicationInfo) (packageInfo instanceof Result.Failure ? null : packageInfo);
            BaseBundle metaData;
            if (appInfo != null && appInfo.metaData != null) {
                metaData = appInfo.metaData;
            } else {
                // With no meta-data an empty bundle stands in, so getInt below yields 0 and the
                // app icon is tried next.
                metaData = Bundle.EMPTY;
            }

            int metaDataIcon = metaData != null ? metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0) : 0;
            // The meta-data icon wins only when it is non-zero and valid. Otherwise the app icon
            // is tried, and if that also fails the default set above is kept.
            if (metaDataIcon == 0 || !NotificationIconHelper.isValidIcon(resources, metaDataIcon)) {
                int iconsupported = appInfo != null ? appInfo.icon : 0;
                if (iconsupported != 0 && isValidIcon(resources, iconsupported)) {
                    notificationIcon = iconsupported;
                }
            } else {
                notificationIcon = metaDataIcon;
            }

            return notificationIcon;
        } catch (Throwable throwable) {
            // Any exception during the lookup falls back to the default; the wrapped failure is
            // discarded.
            ResultKt.createFailure(throwable);
            return 2131230997;
        }
    }

    /**
     * Only API 26 checks the icon: a drawable that cannot be found or is an AdaptiveIconDrawable
     * is rejected. On every other version any id passes.
     */
    public static boolean isValidIcon(Resources resources, int resId) {
        boolean result = true;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 26) {
            try {
                Drawable drawable = resources.getDrawable(resId, null);
                result = !(drawable instanceof AdaptiveIconDrawable);
            } catch (Resources.NotFoundException exception) {
                result = false;
            }
        }
        return result;
    }

}

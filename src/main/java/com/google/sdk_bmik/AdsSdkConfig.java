/*
 * Holds the ad SDK's process-wide state in static fields, along with the entry points that set it
 * up. initAds runs once per process, guarded by the initialized flag, and hands setup to
 * CoreController. setEnabled and the list setters record flags and ad lists that other classes
 * read. Work from the ad listeners is launched in scope, which runs on the main dispatcher under a
 * supervisor job. subscribeWhitelistTopic checks for a helper app and reads a token from a local
 * socket; if the key in that token is whitelisted, it subscribes to messaging topics.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingKt;

import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads2.CoreController;
import billing.BillingHelper;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class AdsSdkConfig {
    public static boolean initialized;
    public static boolean enabled;
    public static List pendingAds;
    public static List preloadAds;
    public static final ArrayList pendingQueue = new ArrayList();
    /**
     * Supervisor job that parents every coroutine launched in scope, so a failed child does not
     * cancel its siblings or the scope.
     */
    public static final CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
    public static final CoroutineScope scope;

    static {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Coroutines launched here run on the main thread by default; the ad listeners pass
        // Dispatchers.getDefault() to move their tracking work off it.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(dispatcher));
    }

    /** The running enable timeout ({@link CancelTimeoutCoroutine}); the next one cancels it. */
    public static Job job = SupervisorKt.SupervisorJob(null);

    /** The SDK scope, under the name the banner listeners use. */
    public static final CoroutineScope sdkScope = scope;

    public static ArrayList getPendingQueue() {
        return pendingQueue;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isInterNclEnabled() {
        return AdsDebugLogger.get("enable_interNCL");
    }

    public static boolean isOpenNclEnabled() {
        return AdsDebugLogger.get("enable_openNCL");
    }

    public static void setEnabled(boolean value) {
        // Only enabling launches CancelTimeoutCoroutine; disabling just clears the flag.
        if (value) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelTimeoutCoroutine(null));
        }
        enabled = value;
    }

    public static void setPreloadAds(List ads) {
        preloadAds = ads;
    }

    public static void initAds(Activity activity, boolean isTest,
                               boolean enableIAPFunction) {
        // Later calls return at once. If the first call passed a null activity, only
        // CoreController.initAdsConfig runs, and the analytics and billing steps are never
        // retried.
        if (initialized) {
            return;
        }
        initialized = true;
        CoreController.Companion.getInstance().initAdsConfig(activity, isTest);
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).setUserProperty("model_device", DeviceUtils.getDeviceModel());
            AppLogger.log(" enableIAPFunction:" +
                    enableIAPFunction);
            // The literal is never blank, so the billing subscription depends only on
            // enableIAPFunction.
            if (enableIAPFunction && !StringsKt.isBlank("YOUR_BASE64_ENCODED_PUBLIC_KEY")) {
                BillingHelper.Companion.getClient().subscribe(activity);
            }
        }
    }

    public static void setPendingAds(List ads) {
        pendingAds = ads;
    }

    public static void subscribeWhitelistTopic(Activity activity) {
        // Only continues when the helper app is installed on the device
        Object installed;
        // Any Throwable from the lookup becomes a Result failure, which maps to null below and
        // ends the method just like a missing package.
        try {
            PackageManager packageManager = activity.getPackageManager();
            boolean found = false;
            try {
                packageManager.getPackageInfo("com.ik.android.impl.gr1t", 0);
                found = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
            installed = found;
        } catch (Throwable e) {
            installed = ResultKt.createFailure(e);
        }
        Boolean isInstalled = (Boolean) (installed instanceof Result.Failure ? null : installed);
        // Leaves unless the helper package is found, so no socket is opened otherwise.
        if (isInstalled == null || !isInstalled) {
            return;
        }

        // Reads a "key=suffix" token from the helper's local socket, dropping zero bytes
        String token = "";
        Socket socket = null;
        try {
            // Connects to port 8996 on the device itself and waits at most 2000 ms for data. A
            // timeout or refused connection is caught below and leaves token empty.
            socket = new Socket("localhost", 8996);
            socket.setSoTimeout(2000);
            InputStream inputStream = socket.getInputStream();
            byte[] buffer = new byte[1024];
            inputStream.read(buffer);
            inputStream.close();
            ArrayList nonZeroBytes = new ArrayList();
            // The buffer starts all zero, so this drops both the zero bytes that were sent and the
            // unread tail; for example, 5 bytes read leaves 5 bytes in the token. Only one read is
            // made, so the token holds at most 1024 bytes.
            for (int i = 0; i < 1024; i++) {
                byte value = buffer[i];
                if (value != Byte.parseByte("0")) {
                    nonZeroBytes.add(Byte.valueOf(value));
                }
            }
            byte[] tokenBytes = new byte[nonZeroBytes.size()];
            Iterator iterator = nonZeroBytes.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                tokenBytes[index] = ((Number) iterator.next()).byteValue();
                index++;
            }
            token = new String(tokenBytes, Charsets.UTF_8);
            socket.close();
        } catch (Throwable e) {
            // The failure is wrapped and dropped. The socket is closed here because the close on
            // the normal path was skipped.
            ResultKt.createFailure(e);
            if (socket != null) {
                try {
                    socket.close();
                } catch (Throwable ignored) {
                }
            }
        }

        try {
            // Splits on every "=": "abc=x1" gives ["abc", "x1"]. "abc" is checked with getWLVL
            // and, if true, the topics subscribed are "ikn_sdk_topic_wlIkm" and
            // "ikn_sdk_topic_wlIkm_x1". An empty token, or one without "=", gives a single part
            // and sets "sodaCc" to false.
            List parts = StringsKt.split(token, new String[]{"="}, false, 0);
            if (parts.size() > 1) {
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                String first = (String) CollectionsKt.getOrNull(parts, 0);
                String key = first == null ? "" : first;
                Object level;
                try {
                    level = holder.getWLVL(key);
                } catch (Throwable e) {
                    level = ResultKt.createFailure(e);
                }
                Boolean whitelisted = (Boolean) (level instanceof Result.Failure ? null : level);
                // A key that is not whitelisted, or whose lookup throws, leaves "sodaCc" as it was
                // and subscribes to nothing.
                if (whitelisted != null && whitelisted) {
                    AdsDebugLogger.set("sodaCc", true);
                    Firebase firebase = Firebase.INSTANCE;
                    MessagingKt.getMessaging(firebase).subscribeToTopic("ikn_sdk_topic_wlIkm");
                    FirebaseMessaging messaging = MessagingKt.getMessaging(firebase);
                    String suffix = (String) CollectionsKt.getOrNull(parts, 1);
                    messaging.subscribeToTopic("ikn_sdk_topic_wlIkm_" + (suffix != null ? suffix : ""));
                }
            } else {
                AdsDebugLogger.set("sodaCc", false);
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}

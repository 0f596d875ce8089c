/*
 * Static helpers for ad code: capitalising words to build a readable device name, reading the
 * app's own package info across API levels, and checking whether a tracked activity's class is
 * named in the SDK's pending queue.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import ads2.CoreController;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class AdsUtils {

    /**
     * Uppercases the first letter of each whitespace-separated word and leaves every other
     * character as given, so hello wORLD becomes Hello WORLD. Leading non-letters don't use up a
     * word's capital, so 1st becomes 1St. Null or empty input is returned unchanged.
     */
    public static final String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] charArray = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        try {
            int length = charArray.length;
            boolean z = true;
            for (int i = 0; i < length; i++) {
                char c = charArray[i];
                if (z && Character.isLetter(c)) {
                    sb.append(Character.toUpperCase(c));
                    z = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        z = true;
                    }
                    sb.append(c);
                }
            }
        } catch (Exception exc) {
        }
        return sb.toString();
    }

    public static final String getDeviceName() {
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;
        // The prefix test is case-sensitive. If the model already starts with the manufacturer,
        // only the capitalised model is returned; otherwise the capitalised manufacturer is put
        // before the model, which keeps its own case.
        return StringsKt.startsWith(MODEL, MANUFACTURER, false) ? capitalizeWords(MODEL) : capitalizeWords(MANUFACTURER) + " " + MODEL;
    }

    /**
     * Returns null when the context or its PackageManager is null. Any failure, including the
     * checked exception for an unknown package, is rethrown unchanged rather than wrapped.
     */
    public static final PackageInfo getPackageInfo(Context context) {
        try {
            // API 33 and up take the flags as a PackageInfoFlags object, older levels as a plain
            // int.
            if (Build.VERSION.SDK_INT >= 33) {
                if (context == null) {
                    return null;
                }
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(1L));
                }
            } else if (context == null) {
                return null;
            } else {
                PackageManager packageManager2 = context.getPackageManager();
                if (packageManager2 != null) {
                    return packageManager2.getPackageInfo(context.getPackageName(), 1);
                }
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Reads the tracked activities and keeps only non-null ones; any failure while reading makes
     * the method return false. It returns true when some activity's class name equals a pending
     * queue entry, ignoring case. For example, an entry com.example.adactivity matches class
     * com.example.AdActivity.
     */
    public static final boolean hasAdsActivity() {
        Object obj;
        try {
            LinkedHashMap map = CoreController.getListActivity();
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getValue() != null) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            obj = linkedHashMap.values();
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        if (obj instanceof Result.Failure) {
            obj = null;
        }
        Collection arrayList = (Collection) obj;
        AppLogger.log("AppF containAdsActivity name=" + arrayList);
        if (arrayList == null) {
            return false;
        }
        for (Object item : arrayList) {
            Activity p0 = (Activity) item;
            Iterator it2 = AdsSdkConfig.getPendingQueue().iterator();
            while (it2.hasNext()) {
                String next = (String) it2.next();
                if ((p0 != null) && StringsKt.equals(p0.getClass().getName(), next, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates as is; the RuntimeException
        // return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

}

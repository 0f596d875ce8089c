/*
 * Stores the memory info returned by IkmSdkUtils.fetchAdsInfo(activity) in resultHolder, returning
 * success, or a failure Result wrapping any thrown exception.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

suspend fun fetchAdsInfoCoroutine(
        resultHolder: Ref.ObjectRef<in ActivityManager.MemoryInfo>,
        activity: Activity
): Result<Unit> {
    return runCatching {
        resultHolder.element = IkmSdkUtils.fetchAdsInfo(activity)
    }
}

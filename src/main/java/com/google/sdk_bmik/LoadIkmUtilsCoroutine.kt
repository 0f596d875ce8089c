/*
 * Builds a suspend block that writes IkmSdkUtils' result for the activity into the holder,
 * returning any exception as a failed Result.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

fun loadIkmUtilsCoroutine(
    resultHolder: Ref.ObjectRef<Any?>,
    activity: Activity
): suspend CoroutineScope.() -> Result<Unit> = {
    runCatching {
        resultHolder.element = IkmSdkUtils.resolveForActivity(activity)
    }
}

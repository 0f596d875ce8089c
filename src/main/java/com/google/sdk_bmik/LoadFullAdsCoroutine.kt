/*
 * Loads valid cached ads on the IO dispatcher with readyFlag and result. Only after that finishes
 * does it call loadAds with true on the caller's dispatcher.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun AdConfigState.loadFullAds(
    context: Context,
    readyFlag: Ref.BooleanRef,
    result: Ref.ObjectRef<Throwable?>
) {
    withContext(Dispatchers.IO) {
        loadValidCacheAds(context, readyFlag, result)
    }
    loadAds(context, true)
}

package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.delay

/**
 * Waits out a showing ads activity, then returns the first non-null tracked activity.
 */
internal object ActiveActivityFinder {
    // Waits briefly while an ads activity is present, then returns the first tracked activity.
    suspend fun find(): Activity? {
        if (hasAdsActivity()) {
            delay(200L)
        }
        if (hasAdsActivity()) {
            delay(200L)
        }
        // An empty list, all-null entries or a first value that is not an Activity all give null.
        val result = runCatching {
            val listActivity = AppStateHolder.activityMap
            val mutableMapOf = LinkedHashMap<Any?, Any?>()
            listActivity.forEach { (k, v) ->
                if (v != null) {
                    mutableMapOf[k] = v
                }
            }
            mutableMapOf.values.firstOrNull() as Activity?
        }
        return result.getOrNull()
    }

    /** Whether an ad screen (the SDK's or a network's) is among the tracked activities. */
    private fun hasAdsActivity(): Boolean =
        AppStateHolder.activityMap.values.any { it != null && FirstAdShowBlock.isBlocked(it) }
}

/*
 * Sends a START_APP_TIME tracking event for an ad that was shown. The event records the time since
 * startLoadTime, the network type, the ad priority and format, the available memory, the last
 * remote-config fetch time and whether the first ad came from remote config.
 */
package com.google.sdk_bmik

import app.ads.events.AbstractEventEncoder
import android.app.Activity
import android.app.ActivityManager
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppStartTimeLogger(
    startLoadTime: Long,
    activity: Activity,
    currentPriority: Int,
    formatAd: String,
    controller: AdConfigState,
) {
    // Milliseconds since loading began. For example, a start of 1000 and a current time of 3500
    // gives 2500, which is sent as ads_time.
    val startTime = System.currentTimeMillis() - startLoadTime
    val memoryInfoHolder = Ref.ObjectRef<ActivityManager.MemoryInfo?>()
    // Runs on Dispatchers.Default with memoryInfoHolder. If its element is still null afterwards,
    // current_ram is sent as "0".
    withContext(Dispatchers.Default) { fetchAdsInfoCoroutine(memoryInfoHolder, activity) }
    // If reading the flag fails, the value falls back to an empty string, so the event is still
    // sent.
    val ltRemote = runCatching {
            AdsFlags.getString("last_time_get_remote_config_pf", "")
        }
        .getOrDefault("")
    // Exceptions thrown while tracking are caught and dropped.
    runCatching {
        AbstractEventEncoder.trackCustomEvent(
            TrackingEventName.START_APP_TIME.value,
            "ads_time" to startTime.toString(),
            "network_type" to AppStateHolder.networkType.networkType,
            "ads_priority" to currentPriority.toString(),
            "action_ads" to StatusAdsResult.SHOWED.value,
            "format_ad" to formatAd,
            "current_ram" to (memoryInfoHolder.element?.availMem?.toString() ?: "0"),
            "lt_remote" to ltRemote,
            "first_ad_from_remote" to controller.firstAdFromRemote.toString(),
        )
    }
}

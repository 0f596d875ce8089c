/*
 * Reports how long the app took to start as a custom tracking event. The event also carries the
 * network type, available memory, a stored remote-config flag and whether the first ad came from
 * remote config. Memory is read on the IO dispatcher and written into a Ref, which is then read
 * after withContext returns.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import ads2.CoreController
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.events.AbstractEventEncoder

class StartAppTimeTracker(private val startTime: Long, private val activity: Activity, private val controller: CoreController) {
    suspend fun track() {
        val memoryInfo = Ref.ObjectRef<ActivityManager.MemoryInfo?>()
        // The elapsed time is measured before the IO switch, so the memory read is not counted;
        // for example, a start of 1000 and a current time of 3500 give 2500.
        val time = System.currentTimeMillis() - startTime
        withContext(Dispatchers.IO) {
            // Reads the device memory state off the main thread
            val info = ActivityManager.MemoryInfo()
            (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
            memoryInfo.element = info
        }
        // The flag stays empty if reading it throws.
        var flag = ""
        kotlin.runCatching { flag = AdsDebugLogger.getFlag("last_time_get_remote_config_pf", "") }
        kotlin.runCatching {
            // Failures while building or sending the event are swallowed, and unknown memory is
            // reported as 0.
            AbstractEventEncoder.trackCustomEvent(TrackingEventName.START_APP_TIME.value, *arrayOf(
                Pair("ads_time", time.toString()),
                Pair("network_type", AppStateHolder.networkType?.networkType.orEmpty()),
                Pair("action_ads", StatusAdsResult.SHOW_FAIL.value),
                Pair("current_ram", (memoryInfo.element?.availMem ?: 0L).toString()),
                Pair("lt_remote", flag),
                Pair("first_ad_from_remote", controller.firstAdFromRemote.toString())
            ))
        }
    }
}

/*
 * Decides whether the running app is below the minimum version named in an update-app JSON config,
 * and returns true only in that case. The JSON comes from the controller's updateAppConfig or,
 * when that is blank, from the "update_app_config" remote config entry. Along the way it writes
 * the direct link and the force-update flag into the two Ref holders, which the caller can read
 * even when false is returned. Any exception is logged and yields false.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.pm.PackageManager
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import logging.DebugLog
import ads2.AppContextHolder
import kotlin.jvm.internal.Ref

internal fun checkUpdateApp(
    controller: AdConfigState,
    updateLinkHolder: Ref.ObjectRef<String?>,
    forceUpdateHolder: Ref.BooleanRef,
    activity: Activity?,
): Boolean {
    try {
        var strUpdateConfig = controller.updateAppConfig
        // runCatching absorbs a failed cast of the remote config entry and leaves the config
        // unchanged.
        runCatching {
            if (controller.updateAppConfig.isBlank()) {
                strUpdateConfig =
                    (controller.remoteConfigs["update_app_config"] as SdkRemoteConfigDto?)?.string ?: ""
            }
        }
        if (!strUpdateConfig.isBlank()) {
            val updateApp =
                Gson().fromJson(
                    strUpdateConfig,
                    UpdateAppDto::class.java
                )
            updateLinkHolder.element = updateApp.directLink
            try {
                forceUpdateHolder.element = updateApp.forceUpdateApp
                val packageInfo = activity ?: AppContextHolder.provider.appContext()?.applicationContext
                val versionApp: Long = IkmSdkUtils.getVersionCode(packageInfo)
                Logger2.log("CoreController_ minVersionCode:${updateApp.minVersionCode},versionApp:${versionApp}")
                // A version code of 0 or less counts as unknown and never asks for an update; with
                // minVersionCode 12 and version 10 the result is true, and with version 12 it is
                // false.
                if (versionApp > 0 && updateApp.minVersionCode > versionApp) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        Logger2.log("CoreController_ checkUpdateApp")
    } catch (e: Exception) {
        DebugLog.error("CoreController_ checkUpdateApp, error:", e.message)
    }
    return false
}

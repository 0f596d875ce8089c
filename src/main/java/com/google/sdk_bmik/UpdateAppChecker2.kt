/*
 * Decides whether the app must update. It takes the update config JSON from the controller's
 * cached string, or from the remote config entry when that string is blank, and parses it with
 * Gson. It stores the direct link and force flag in the shared references and returns true only
 * when the minimum version code exceeds the installed version code. Every other path, including
 * parse errors, returns false.
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import android.content.pm.PackageManager
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class UpdateAppChecker2(
    private val controller: AdsManager,
    private val directLinkRef: Ref.ObjectRef<String?>,
    private val forceUpdateRef: Ref.BooleanRef,
) {
    fun check(): Boolean {
        try {
            var updateAppConfig: String = controller.configString
            val manager = controller
            // Without a cached value the remote config entry is used instead
            runCatching {
                if (manager.configString.isBlank()) {
                    // A missing entry leaves the string blank, and a wrong type is swallowed by
                    // runCatching, leaving the cached string unchanged.
                    val dto = manager.configMap["update_app_config"] as SdkRemoteConfigDto?
                    updateAppConfig = dto?.getString() ?: ""
                }
            }
            if (!updateAppConfig.isBlank()) {
                val updateDto = Gson().fromJson(updateAppConfig, UpdateAppDto::class.java)
                directLinkRef.element = updateDto.getDirectLink()
                try {
                    forceUpdateRef.element = updateDto.getForceUpdateApp()
                    val appCode = IkmSdkUtils.getAppVersionCode(AppContextProvider.instance.getContext())
                    // Example: a minimum of 12 against an installed 10 returns true, while equal
                    // codes fall through to false.
                    if (updateDto.getMinVersionCode() > appCode.toLong()) {
                        return true
                    }
                } catch (ex: PackageManager.NameNotFoundException) {
                    ex.printStackTrace()
                }
            }
            AppLogger.info("CoreController_ RemoteConfig checkUpdateApp")
        } catch (e: Exception) {
            AppLogger.info("CoreController_ RemoteConfig checkUpdateApp, error:${e.message}")
        }
        return false
    }
}

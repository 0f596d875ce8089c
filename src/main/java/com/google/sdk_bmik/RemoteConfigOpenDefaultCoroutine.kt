/*
 * Copies open-default ad units from the data_sdk_local remote-config value into the repository.
 * Any exception is returned inside the Result instead of being thrown.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken

internal suspend fun RemoteConfigOpenDefaultCoroutine(controller: AdConfigState): Result<Unit> =
    runCatching {
        val rawData = controller.remoteConfig?.getString("data_sdk_local")
            .orEmpty()
        // The literal "empty" (whitespace trimmed) means the existing defaults are refreshed
        // instead of inserted, and openDefaultInserted is set.
        if (rawData.trim() == "empty") {
            controller.getRepository()?.refreshOpenDefaults()
            controller.openDefaultInserted = true
            return@runCatching
        }
        val listOpenDefaultDto: ArrayList<BaseUnitInsDto> =
            try {
                SDKDataHolder.getObject(
                    rawData,
                    object : TypeToken<ArrayList<BaseUnitInsDto>>() {}.type,
                ) as ArrayList<BaseUnitInsDto>? ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
        if (listOpenDefaultDto.isEmpty()) return@runCatching
        controller.getRepository()?.insertOpenDefaults(listOpenDefaultDto)
        // The shared PrefsEditor is created on demand before the time of this sync is stored.
        if (PrefsEditor.instance == null) {
            PrefsEditor.instance = PrefsEditor()
        }
        PrefsEditor.putLong("key_time_call_open_default", System.currentTimeMillis())
        log("CoreController_ remote config all insertOpen")
    }

/*
 * Applies a mediation setting taken from a JSON object to the ads repository, returning any thrown
 * error as a failed Result instead of propagating it.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto
import org.json.JSONObject

class MediationConfigLoader(private val mediationConfig: JSONObject?, private val controller: AdConfigState) {
    suspend fun load(): Result<Unit?> {
        return try {
            // A null object gives an empty string, which takes the parse branch below.
            val rawConfig = mediationConfig?.getString("mediation_config") ?: ""
            // The text "empty", ignoring surrounding spaces, asks for a settings refresh instead
            // of saving a config.
            if (rawConfig.trim() == "empty") {
                // A missing repository ends with success(null), which is distinct from the
                // success(Unit) returned after a save or refresh.
                val repository = controller.adsRepository ?: return Result.success(null)
                repository.refreshAdsSettings()
            } else {
                // A config that fails to parse is skipped, and the call still returns success.
                val config = runCatching {
                    SDKDataHolder.getObject(rawConfig, SdkMediationDto::class.java)
                }.getOrNull() ?: return Result.success(Unit)
                val repository = controller.adsRepository ?: return Result.success(null)
                repository.saveMediation(config)
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}

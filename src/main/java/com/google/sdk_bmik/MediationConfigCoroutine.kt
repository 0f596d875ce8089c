/*
 * Reads the mediation_config remote value and then either refreshes the ads settings or parses and
 * saves a mediation config. Any thrown error becomes a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto

suspend fun AdConfigState.MediationConfigCoroutine(): Result<Unit?> {
	return try {
		val strData = firebaseRemoteConfig?.getString("mediation_config")
			?: ""
		// An exact "empty" value, with surrounding whitespace ignored, asks for a settings refresh
		// instead of parsing.
		if (strData.trim() == "empty") {
			// When no repository is available, the result is success(null) instead of
			// success(Unit).
			val adsRepository: AdsRepository = getAdsRepository() ?: return Result.success(null)
			adsRepository.refreshAdsSettings()
			Result.success(Unit)
		} else {
			val dataMediation: SdkMediationDto? = runCatching {
				SDKDataHolder.getObject(strData, SdkMediationDto::class.java)
			}.getOrNull()

			// A value that cannot be parsed is dropped quietly and still counts as success, and
			// nothing is saved.
			if (dataMediation == null) {
				Result.success(Unit)
			} else {
				val adsRepository: AdsRepository = getAdsRepository() ?: return Result.success(null)
				adsRepository.saveMediationConfig(dataMediation)
				Result.success(Unit)
			}
		}
	} catch (e: Throwable) {
		Result.failure(e)
	}
}

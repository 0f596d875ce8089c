/*
 * Resolves open-ads settings by parsing the remote string into OpenAdsDetails. When parsing yields
 * nothing, the cached repository details are used instead, and whichever result is found is saved
 * back. Results are exposed through the two shared references. configLoaded is set unless
 * something outside the inner catches throws.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

/**
 * Reads the open ads config from remote config, falls back to the stored details
 * and saves the resolved details back to the repository.
 */
class RemoteStringLoader(
    private val manager: AdConfigState,
    private val detailsRef: Ref.ObjectRef<Any?>,
    private val configRef: Ref.ObjectRef<Any?>
) {
    suspend fun loadOpenAdsConfig(): Result<Unit> {
        return try {
            // The cache is read before the remote value, so it is ready as the fallback.
            val cachedDetails = manager.getRepository()?.queryOtherAds()
            detailsRef.element = manager.remoteConfig?.getString("open_ads_config") ?: ""
            try {
                // Parse errors are swallowed and leave configRef holding whatever it held before.
                configRef.element = SDKDataHolder.getObject(detailsRef.element as String, OpenAdsDetails::class.java)
            } catch (e: Throwable) {
            }
            if (configRef.element == null) {
                configRef.element = cachedDetails
            } else {
                // The fetch timestamp is saved only when configRef is non-null after parsing.
                SdkPreferences.save("last_time_get_remote_config_pf", IkmSdkUtils.getCurrentTime())
            }
            if (configRef.element != null) {
                try {
                    manager.getRepository()?.saveOpenAdsDetails(configRef.element as OpenAdsDetails)
                } catch (e: Throwable) {
                }
            }
            // This is set even when no details were found, so loading still counts as finished.
            manager.configLoaded = true
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

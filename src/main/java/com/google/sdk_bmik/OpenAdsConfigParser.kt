/*
 * Parses the "open_ads_config" entry of a JSON config into OpenAdsDetails, stores the result in
 * the shared ref, and passes it to the ads repository to refresh its settings.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class OpenAdsConfigParser(
    private val openAdsDetailRef: Ref.ObjectRef<OpenAdsDetails?>,
    private val config: JSONObject?,
    private val sdk: AdsManager,
) {

    suspend fun parse() {
        // A null config, a missing key or a parse error is swallowed, leaving the ref with
        // whatever value it held before.
        runCatching {
            val configStr = config?.getString("open_ads_config")?.trim()
            openAdsDetailRef.element = SDKDataHolder.getObject(
                configStr,
                OpenAdsDetails::class.java
            )
        }
        // The refresh uses the ref as it stands, so a value left from earlier is applied again
        // when this parse failed.
        openAdsDetailRef.element?.let { ads ->
            sdk.getAdsRepository()?.refreshAdsSettings(ads)
        }
    }
}

package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/*
 * Coroutine bodies of the config-loading steps that read the SDK's config JSON (see
 * OtherAdsConfigLoader), each starting one of the loaders of this package.
 */

/** Stores the full-screen config of the JSON ([loadFullAdsConfig]). */
class FullAdsConfigLoader(
    private val fullAdsDto: Ref.ObjectRef<FullAdsDto?>,
    private val json: JSONObject?,
    private val controller: AdsManager,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? = loadFullAdsConfig(fullAdsDto, json, controller)
}

/** Stores the banner config of each screen of the JSON ([loadBannerConfig]). */
class LoadBannerConfigCoroutine(
    private val controller: AdsManager,
    private val json: JSONObject?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBannerConfig(controller, json)
}

/** Refreshes the banner config from the remote config ([switchAds]). */
class BannerLoadTask(
    private val controller: AdsManager,
    private val json: JSONObject?,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        switchAds(controller, Ref.ObjectRef(), Ref.ObjectRef())
}

/** Stores the interstitial floor config of the JSON; text that does not parse changes nothing. */
class FullLoadTask(
    private val controller: AdsManager,
    private val json: JSONObject?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = runCatching { json?.getString("inter_floor_config") }.getOrNull()?.trim() ?: return
        val dto = runCatching { SDKDataHolder.getObject(text, InterFloorAdsDto::class.java) }.getOrNull() ?: return
        val repository = controller.getRepository() ?: return
        insertInterFloorAdsCoroutine(repository, dto)
    }
}

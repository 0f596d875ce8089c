/*
 * Builds the ad-related object selected by caseIndex from the application component. The choices
 * are app-open controllers, a cache eviction holder and its settings, or the configured video
 * player type. Any other index gets a banner controller built from the cached storage and eviction
 * settings.
 */
package ads.core

import android.util.Log
import kotlin.jvm.functions.Function0

internal class ComponentProviderFactory(private val provider: ApplicationComponent, private val caseIndex: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		when (caseIndex) {
			0 -> {
				return if (caseIndex == 0) AppOpenController(provider, 0) else AppOpenController(provider, 1)
			}
			1 -> {
				return if (caseIndex == 0) AppOpenController(provider, 0) else AppOpenController(provider, 1)
			}
			2 -> {
				return EvictorHolder(provider.cacheStorage.value)
			}
			3 -> {
				return EvictorSettings(
					52_428_800L,
					10,
					10,
					18_000L,
					18_000L,
					604_800L,
					provider.fileCache()
				)
			}
			4 -> {
				val r = provider.sdkConfig().get()?.videoPlayerConfig
				// Falls back to EXO_PLAYER when the config, its video player section or its player
				// type is null.
				val videoPlayerType = if (r == null || r.playerType == null) PlayerType.EXO_PLAYER else r.playerType
				Log.d(SimpleNameTag.TAG, "Video player type: $videoPlayerType")
				return videoPlayerType
			}
			else -> {
				// Storage is resolved before the settings.
				val storage = provider.cacheStorage.value
				val settings = provider.evictorSettings.value
				return BannerController(
					settings,
					storage
				)
			}
		}
	}
}

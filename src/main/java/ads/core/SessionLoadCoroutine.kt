/*
 * Requests load content for the app context with AdIdInitializer's TrackerConfig, parsed by
 * AdTypeParser, with the main dispatcher.
 */
package ads.core

import kotlinx.coroutines.Dispatchers
import parsing.AdTypeParser

private suspend fun BannerBannerCoroutine(src: SessionRequest) =
    src.fetchContentWithConfig(
        appContext(),
        AdIdInitializer.get().trackerConfig.value as TrackerConfig,
        AdTypeParser,
        AdTypeConfig.LOAD,
        Dispatchers.Main
    )

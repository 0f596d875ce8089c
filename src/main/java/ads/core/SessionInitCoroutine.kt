/*
 * Requests init content for the app context, parsed by SessionConfigParser, with the main
 * dispatcher.
 */
package ads.core

import kotlinx.coroutines.Dispatchers
import parsing.SessionConfigParser

private suspend fun BannerCoroutine(src: SessionRequest) =
    src.fetchContent(appContext(), SessionConfigParser, AdTypeConfig.INIT, Dispatchers.Main)

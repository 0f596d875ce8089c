/*
 * Starts loading in-app open ads for a placement on the main dispatcher, inside the host
 * controller's scope, and passes the given details through.
 */
package com.google.sdk_bmik

import ads2.CoreController
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OpenAdsLauncher(
    private val host: CoreController,
    private val placement: String
) : Function1<OpenAdsDetails?, Unit> {
    override fun invoke(details: OpenAdsDetails?) {
        // The cast lets the coroutine object serve as the launch block.
        @Suppress("UNCHECKED_CAST")
        host.scope.launch(Dispatchers.Main, block = LoadInAppOpenAdsCoroutine(details, host, placement, null) as suspend CoroutineScope.() -> Unit)
    }
}

/*
 * Builds a ContextConfig from a context and 0, then passes it with LoaderConfig and
 * Dispatchers.Main to one call and returns its result.
 */
package ads.core

import android.content.Context

import kotlinx.coroutines.Dispatchers

import loader.ContextConfig
import loader.LoaderConfig

suspend fun AdScope.AdLoadCoroutine(): Any? {
    val context: Context = u8.a0_2.n()
    val loaderConfig = LoaderConfig
    val contextConfig = ContextConfig(context, 0)
    return u8.a0_2.r(this, context, loaderConfig, contextConfig, Dispatchers.Main)
}

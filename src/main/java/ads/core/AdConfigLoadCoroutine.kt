/*
 * Collects a context, the ConfigLoader object and a factory value, then passes them with
 * Dispatchers.Main to one call and returns its result.
 */
package ads.core

import android.content.Context

import kotlinx.coroutines.Dispatchers

import loader.ConfigLoader

suspend fun AdScope.AdConfigLoadCoroutine(): Any? {

    val context: Context = u8.a0_2.n()
    val config = ConfigLoader
    val context1 = FactoryFunction.FACTORY_VIEW_INTENT_ALT
    return u8.a0_2.Q(this, context, config, context1, Dispatchers.Main)
}

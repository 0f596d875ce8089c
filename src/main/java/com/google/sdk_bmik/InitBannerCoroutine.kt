/*
 * Runs InitBannerBlock on the IO dispatcher, and run suspends until it finishes.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitBannerCoroutine(
    val controller: AdConfigState,
    val context: Context
) {


    suspend fun run() {
        withContext(Dispatchers.IO, InitBannerBlock(controller, context, null))
    }
}

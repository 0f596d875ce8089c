package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.launch

/**
 * Sends one customized tracking event (the pairs plus the internet status) off the calling
 * thread, through [TrackingCoroutine].
 */
object AnalyticsUtils {
    @JvmStatic
    fun trackEventAds(context: Context?, eventName: String, vararg params: Pair<String, String>) {
        AdsSdkConfig.scope.launch(kotlinx.coroutines.Dispatchers.Default) {
            TrackingCoroutine(arrayOf(*params), context, eventName, ArrayList<Pair<String, String>>()).run()
        }
    }
}

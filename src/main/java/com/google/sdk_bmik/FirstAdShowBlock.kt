package com.google.sdk_bmik

import android.app.Activity

/**
 * Activities over which no resume ad may be shown: the SDK's own ad screens and the full-screen
 * activities of the ad networks (an ad is already on screen there).
 */
object FirstAdShowBlock {
    private val blockedPrefixes = listOf(
        "com.meltato.android.sdk.activity.",
        "com.google.android.gms.ads.",
        "com.applovin.",
    )

    @JvmStatic
    fun isBlocked(activity: Activity): Boolean {
        val name = activity.javaClass.name
        return blockedPrefixes.any { name.startsWith(it) }
    }
}

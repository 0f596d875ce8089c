package com.google.sdk_bmik

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.drawable.Drawable

/**
 * The background of the ad side screen: the device wallpaper, or null when it cannot be read
 * (no permission, no wallpaper service). Run it off the main thread.
 */
@Suppress("FunctionName")
internal fun BackgroundDrawableLoader(activity: Activity): Drawable? =
    runCatching { WallpaperManager.getInstance(activity).drawable }.getOrNull()

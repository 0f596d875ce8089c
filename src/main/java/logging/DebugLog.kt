package logging

import android.util.Log

/**
 * Debug log of the ad SDK. Every method writes the given parts, joined as they are, as one line
 * under the SDK's tag; the names only tell the level or what the parts hold.
 */
object DebugLog {
    private const val TAG = "AdsSdk"

    /**
     * Whether the SDK may show the app-open ad when the app comes back to the front: the app's
     * [ads2.StartupGate.enabled], which it turns off while it sends the user outside.
     */
    var enableShowAds: Boolean
        get() = ads2.StartupGate.enabled
        set(value) {
            ads2.StartupGate.enabled = value
        }

    private fun line(parts: Array<out Any?>): String = parts.joinToString("") { it.toString() }

    @JvmStatic
    fun log(vararg parts: Any?) {
        Log.d(TAG, line(parts))
    }

    @JvmStatic
    fun debug(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun i(vararg parts: Any?) {
        Log.i(TAG, line(parts))
    }

    @JvmStatic
    fun info(vararg parts: Any?) = i(*parts)

    @JvmStatic
    fun logInfo(vararg parts: Any?) = i(*parts)

    @JvmStatic
    fun warn(vararg parts: Any?) {
        Log.w(TAG, line(parts))
    }

    @JvmStatic
    fun error(vararg parts: Any?) {
        Log.e(TAG, line(parts))
    }

    /** Records that a caught error happened, with whatever parts the caller has. */
    @JvmStatic
    fun logError(vararg parts: Any?) = error("error ", *parts)

    @JvmStatic
    fun logConcat(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logJoined(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logParts(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logMessage(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logDetail(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logPrefixed(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logInt(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logWithInt(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logWithNumber(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logValue(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logWithValue(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logWithFlag(vararg parts: Any?) = log(*parts)

    @JvmStatic
    fun logBoolean(vararg parts: Any?) = log(*parts)
}

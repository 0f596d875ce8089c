package com.meltato.android.sdk.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import ads2.AppContextProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.SDKNetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers of the ad SDK: whether ads may load or show (no purchase that removes them, a network),
 * the connection state, elapsed times for tracking events, and a few device facts. Several
 * names stand for the same check; each is kept for its callers.
 */
object IkmSdkUtils {

    /** Milliseconds since [startTime] (a System.currentTimeMillis value). */
    @JvmStatic
    fun elapsedTime(startTime: Long): Long = System.currentTimeMillis() - startTime

    @JvmStatic
    fun k(startTime: Long): Long = elapsedTime(startTime)

    @JvmStatic
    fun getElapsedTime(startTime: Long): Long = elapsedTime(startTime)

    @JvmStatic
    fun timeSince(startTime: Long): Long = elapsedTime(startTime)

    @JvmStatic
    fun elapsedSince(startTime: Long): Long = elapsedTime(startTime)

    @JvmStatic
    fun elapsedTimeSince(startTime: Long): Long = elapsedTime(startTime)

    @JvmStatic
    fun calculateElapsedTime(startTime: Long): Long = elapsedTime(startTime)

    /** The time now, as stored with the last remote config fetch. */
    @JvmStatic
    fun getCurrentTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis()))

    /** True unless the user holds a purchase that removes ads. */
    @JvmStatic
    fun isNotPurchased(): Boolean = !UtilsAds.a()

    @JvmStatic
    fun canLoadAds(): Boolean = isNotPurchased()

    @JvmStatic
    fun isAdsAvailable(): Boolean = isNotPurchased()

    @JvmStatic
    fun isAdsEnabled(): Boolean = isNotPurchased()

    /** True when ads may be shown now: no purchase removes them and a network is up. */
    @JvmStatic
    fun canShowAds(): Boolean = isNotPurchased() && isNetworkConnected()

    @JvmStatic
    fun a(): Boolean = canShowAds()

    @JvmStatic
    fun canLoadBannerAds(): Boolean = canShowAds()

    /** True when the device has a connected network. */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val context = AppContextProvider.appContext() ?: return false
        return getNetworkType(context) != SDKNetworkType.NotConnect
    }

    @JvmStatic
    fun isInternetAvailable(): Boolean = isNetworkConnected()

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkConnected()

    @JvmStatic
    fun h(): Boolean = isNetworkConnected()

    @JvmStatic
    fun isNetworkGood(context: Context?): Boolean =
        context != null && getNetworkType(context) != SDKNetworkType.NotConnect

    @JvmStatic
    fun getNetworkType(context: Context?): SDKNetworkType {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return SDKNetworkType.NotConnect
        val connected = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                @Suppress("DEPRECATION")
                manager.activeNetworkInfo?.isConnected == true
            }
        }.getOrDefault(false)
        return if (connected) SDKNetworkType.TypeOther else SDKNetworkType.NotConnect
    }

    /**
     * Collapsible banners are expanded and closed by the ad network's own view; the SDK keeps no
     * expanded banner of its own, so a screen that closes finds nothing left open here.
     */
    @JvmStatic
    fun closeOldCollapse() {
    }

    /** The device's country code (from the network, the SIM, then the locale), or "". */
    @JvmStatic
    fun d(activity: Context?): String {
        val telephony = activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val fromNetwork = runCatching { telephony?.networkCountryIso }.getOrNull()
        if (!fromNetwork.isNullOrBlank()) return fromNetwork
        val fromSim = runCatching { telephony?.simCountryIso }.getOrNull()
        if (!fromSim.isNullOrBlank()) return fromSim
        return Locale.getDefault().country ?: ""
    }

    /** The device's memory state, sent with the app start time. */
    @JvmStatic
    fun fetchAdsInfo(activity: Activity): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    @JvmStatic
    fun resolveForActivity(activity: Activity): ActivityManager.MemoryInfo = fetchAdsInfo(activity)

    /** A list of strings from the remote config value [key] (a JSON array), or an empty list. */
    @JvmStatic
    fun getConfigStringList(key: String): List<String> {
        val raw = runCatching { FirebaseRemoteConfig.getInstance().getString(key) }.getOrDefault("")
        if (raw.isBlank()) return emptyList()
        return runCatching {
            Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    /** The installed version code of the app. */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context?): Long {
        if (context == null) return 0L
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionCode(context: Context?): Long = getVersionCode(context)
}

package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import listener.AdsShowListener

/**
 * The interstitial controller: holds the full-screen config, loads the in-app interstitial
 * (AdMob or Ad Manager, as the config names it) or the backup unit, and shows the best one held
 * for a screen, loading the next one after each show. The two loaders are created on first use.
 */
class InterAdsController {

    companion object {
        @JvmField
        @Volatile
        var instance: InterAdsController? = null

        @JvmStatic
        fun getInstance(): InterAdsController =
            instance ?: synchronized(this) { instance ?: InterAdsController().also { instance = it } }
    }

    /** The full-screen config: the in-app unit and the screens that show interstitials. */
    @JvmField
    var fullAdsDto: FullAdsDto? = null

    fun setFullAdsDto(dto: FullAdsDto?) {
        fullAdsDto = dto
    }

    /** Tracks the load and show events of the interstitials. */
    @JvmField
    val reporter: AdsReporter = DefaultInterScreenTracker(ActionAdsName.FULL, AdsType.FULL_AD.value, AdsName.AD_MOB.value)

    val listener: AdsReporter get() = reporter

    @JvmField
    val adListener: AdsReporter = reporter

    /** The in-app unit last loaded, which the show listeners report their events under. */
    class AdUnitInfo {
        @JvmField
        var adUnitId: String? = null
    }

    @JvmField
    val adInfo = AdUnitInfo()

    /** Told how the interstitial being shown ends. */
    @JvmField
    var showListener: AdsShowListener? = null

    @JvmField
    var showing = false

    fun setShowing(value: Boolean) {
        showing = value
    }

    @JvmField
    var loading = false

    fun setLoading(value: Boolean) {
        loading = value
    }

    @get:JvmName("adMobLoaderLazy")
    private val adMobLoader: AdsLoadController by lazy(InterstitialInstanceProvider(this))

    @get:JvmName("adManagerLoaderLazy")
    private val adManagerLoader: AdsLoadQueue by lazy(SingletonCreator(this))

    fun getAdMobLoader(): AdsLoadController = adMobLoader

    fun getAdManagerLoader(): AdsLoadQueue = adManagerLoader

    /** Loads the mediation interstitial (see [MediationInterShower]). */
    fun getMediationHandler(): AdsLoadQueue = adManagerLoader

    fun isReady(): Boolean = adMobLoader.isReady() || adManagerLoader.isReady()

    /** Loads the in-app interstitial of the full-screen config, if none is held. */
    fun loadAd(force: Boolean) {
        val context = ads2.AppContextProvider.appContext() ?: return
        val dto = fullAdsDto ?: return
        val unit = dto.inAppId ?: return
        if (!force && isReady()) {
            return
        }
        adInfo.adUnitId = unit
        when (dto.inAppAdsName) {
            AdsName.AD_MANAGER.value -> adManagerLoader.loadUnit(context, unit, "in_app")
            else -> adMobLoader.loadUnit(context, unit, "in_app")
        }
    }

    /**
     * Loads the interstitial of the app screens: the in-app unit of the config, or the backup
     * unit when the config names none.
     */
    fun loadBackupInterstitial(activity: Activity, screenAds: String, trackingScreen: String) {
        if (fullAdsDto?.inAppId.isNullOrBlank()) {
            val backup: BackUpAdsDto = ads2.CoreController.instance?.otherFull ?: return
            when (backup.adsNetwork) {
                AdsName.AD_MANAGER.value -> adManagerLoader.loadBackup(activity, backup)
                else -> adMobLoader.loadBackup(activity, backup)
            }
        } else {
            loadAd(false)
        }
    }

    /**
     * Shows the interstitial of a screen: AdMob's first, then Ad Manager's. The listener hears
     * NOT_VALID_ADS_TO_SHOW when neither holds one. A new one is loaded afterwards.
     */
    fun show(
        activity: Activity, screenId: String?, screenName: String?, details: FullAdsDetails?,
        listener: AdsShowListener?
    ) {
        val placement = screenName ?: screenId ?: details?.screenName ?: "in_app"
        showListener = listener
        val shown = adMobLoader.show(activity, placement, listener) || adManagerLoader.show(activity, placement, listener)
        if (!shown) {
            listener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        }
        loadAd(true)
    }

    fun showWithDetails(
        activity: Activity, screenId: String?, screenName: String?, details: FullAdsDetails?,
        listener: AdsShowListener?
    ) = show(activity, screenId, screenName, details, listener)

    fun showAd(
        activity: Activity, screenId: String?, screenName: String?, details: FullAdsDetails?,
        listener: AdsShowListener?
    ) = show(activity, screenId, screenName, details, listener)

    fun showInterAds(
        activity: Activity, screenId: String?, screenName: String?, details: FullAdsDetails?,
        listener: AdsShowListener?
    ) = show(activity, screenId, screenName, details, listener)

    fun showFullAds(
        activity: Activity, screenId: String?, screenName: String?, details: FullAdsDetails?,
        listener: AdsShowListener?
    ) = show(activity, screenId, screenName, details, listener)
}

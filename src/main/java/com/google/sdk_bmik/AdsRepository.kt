/*
 * Wraps a BannerFloorDao so that each read and write of ad configs runs through
 * withContext(Dispatchers.IO) and suspends the caller instead of blocking its thread. The first
 * group of methods calls the DAO one-to-one. The second group offers the same reads and saves
 * under other names. Some of those first check or reset in-memory fields such as fullAdsCache,
 * screenNameMap and the timestamped Pair slots. Several loaders are coroutine body objects that
 * run through the private io helper. The full-screen config is held in memory once read, and
 * saveFullAds replaces the held copy before writing it, so reads after a save do not touch the
 * database.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.UserBillingDetail
import com.meltato.android.sdk.model.dto.AdsDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The DAO passed in is handed to AdsConfigRepository, and every database call below goes through
 * commonFileDao.
 */
class AdsRepository constructor(commonFileDao: BannerFloorDao) : AdsConfigRepository(commonFileDao) {
    companion object {
        @Volatile
        var instance: AdsRepository? = null
    }

    private var admobBannerAdOld: Pair<Long, List<AdsNetworkDetail>> = Pair(0L, listOf())
    private var bannerFloorCached: Pair<Long, BannerFloorAdsDto?> = Pair(0L, null)
    private var interFloorCached: Pair<Long, InterFloorAdsDto?> = Pair(0L, null)
    private val screenKeyHash = HashMap<String, FullAdsDetails>()
    private var adsOpenDetail: Pair<Long, OpenAdsDetails?> = Pair(0L, null)
    private var listOtherAds: Pair<Long, OtherAdsDto?> = Pair(0L, null)
    private var listMediationDto: Pair<Long, SdkMediationDto?> = Pair(0L, null)
    /**
     * The last full-screen config read or saved through queryFullAdsDto or saveFullAds.
     * adsDetailsCached reads only this field.
     */
    var fullAdsDto: FullAdsDto? = null

    /**
     * The DAO wrappers from here on return whatever the DAO returns, after switching to the IO
     * dispatcher for the duration of the call.
     */
    suspend fun clearSharedPreference(): Unit = withContext(Dispatchers.IO) {
        commonFileDao.clearSharedPreference()
    }

    suspend fun deleteAllAdsConfig(): Unit = withContext(Dispatchers.IO) {
        commonFileDao.deleteAllAdsConfig()
    }

    suspend fun queryBannerDetails() = withContext(Dispatchers.IO) {
        commonFileDao.queryBannerDetails()
    }

    suspend fun queryInterAdDetail() = withContext(Dispatchers.IO) {
        commonFileDao.queryInterAdDetail()
    }

    suspend fun queryAdsOpenDetail() = withContext(Dispatchers.IO) {
        commonFileDao.queryAdsOpenDetail()
    }

    suspend fun queryFullAdsDetail(): FullAdsDto? = withContext(Dispatchers.IO) {
        commonFileDao.queryFullAdsDetail()
    }

    suspend fun queryOtherAds() = withContext(Dispatchers.IO) {
        commonFileDao.queryOtherAds()
    }

    suspend fun queryListMediation() = withContext(Dispatchers.IO) {
        commonFileDao.queryListMediation()
    }

    /**
     * Touches no database, so it can be called outside a coroutine. It returns null until
     * fullAdsDto has been set, and if two entries share a screenName the first one wins.
     */
    fun adsDetailsCached(screenName: String): FullAdsDetails? {
        return fullAdsDto?.fullAdsDetails?.find { it.screenName == screenName }
    }

    /**
     * Queries the DAO on every call and neither reads nor updates fullAdsDto.
     */
    suspend fun adsDetailsSuspend(screenName: String): FullAdsDetails? {
        return queryFullAdsDetail()?.fullAdsDetails?.find { it.screenName == screenName }
    }

    suspend fun clearListFullAdsConfig(): Unit = withContext(Dispatchers.IO) {
        commonFileDao.deleteListFullAdsConfig()
    }

    suspend fun deleteAdsConfig(): Unit = withContext(Dispatchers.IO) {
        commonFileDao.deleteAdsConfig()
    }

    suspend fun insertBannerFloorDetail(bannerDetail: BannerFloorAdsDto): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertBannerFloorDetail(bannerDetail)
        }

    suspend fun insertFullAdsDetail(fullAdsDto: FullAdsDto): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertFullAdsDetail(fullAdsDto)
        }

    suspend fun insertInterAdDetail(interDetail: InterFloorAdsDto): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertInterAdDetail(interDetail)
        }

    suspend fun subAdsConfig(subAds: ArrayList<SubAdsConfig>): Unit = withContext(Dispatchers.IO) {
        commonFileDao.insertSubAdsConfig(subAds)
    }

    suspend fun insertListFullAdsConfig(listFullData: MutableList<FullAdsDetails>): Unit = withContext(Dispatchers.IO) {
        commonFileDao.insertListFullAdsConfig(listFullData)
    }

    suspend fun insertAdsOpenDetail(openAdsDetails: OpenAdsDetails): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertAdsOpenDetail(openAdsDetails)
        }

    suspend fun insertListOther(listAdsOther: OtherAdsDto): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertListOther(listAdsOther)
        }

    suspend fun insertListMediation(listMediationDto: SdkMediationDto): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertListMediation(listMediationDto)
        }

    suspend fun queryBannerDto(key: String): BannerFloorAdsDto? =
        withContext(Dispatchers.IO) {
            commonFileDao.queryBannerDto(key)
        }

    /**
     * The DAO takes an ArrayList, which is why saveBannerAds copies its list into one before
     * calling this.
     */
    suspend fun insertBannerAdDetail(saveBanner: ArrayList<AdsNetworkDetail>): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertBannerAdDetail(saveBanner)
        }

    suspend fun insertAdsDetail(listAdsDetail: List<AdsNetworkDetail>): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertAdsDetail(listAdsDetail)
        }

    // ---- the repository's reads and saves under the names the SDK's loaders use ----

    /**
     * Runs one of the decompiled coroutine bodies of this repository (a SuspendLambda) on the IO
     * dispatcher.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(body: Any): T =
        withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> Any?) as T

    /** The full-screen config, read again only when the copy in memory is missing. */
    suspend fun queryFullAdsDto(): FullAdsDto? {
        // Once a non-null config is held, it is returned without any IO. A null result from the
        // DAO is stored as null, so the next call queries again.
        fullAdsCache?.let { return it }
        val dto = queryFullAdsDetail()
        interFloorCache = Pair(System.currentTimeMillis(), dto)
        fullAdsCache = dto
        // Keeping fullAdsDto in step lets the non-suspending adsDetailsCached see the same config.
        fullAdsDto = dto
        return dto
    }

    suspend fun getFullAds(): FullAdsDto? = queryFullAdsDto()

    /** The full-screen config of one screen. */
    suspend fun findFullAdsDetails(screenName: String?): FullAdsDetails? =
        queryFullAdsDto()?.fullAdsDetails?.find { it.screenName == screenName }

    @JvmName("loadFullAdsDetails")
    suspend fun loadFullAdsDetailsSuspend(screenName: String?): FullAdsDetails? = findFullAdsDetails(screenName)

    /**
     * Memory is updated before the database write. If insertFullAdsDetail throws, the fields
     * already hold the new config.
     */
    suspend fun saveFullAds(dto: FullAdsDto) {
        interFloorCache = Pair(System.currentTimeMillis(), dto)
        fullAdsCache = dto
        fullAdsDto = dto
        insertFullAdsDetail(dto)
    }

    /**
     * The two refreshAdsSettings overloads are chosen by argument type: a FullAdsDto goes to
     * saveFullAds and an OpenAdsDetails goes to saveOpenAdsDetails.
     */
    suspend fun refreshAdsSettings(dto: FullAdsDto) = saveFullAds(dto)

    suspend fun refreshAdsSettings(details: OpenAdsDetails) = saveOpenAdsDetails(details)

    /** Interstitial floor configs; the first one is kept in memory for 50 s. */
    suspend fun queryInterFloors(): List<InterFloorAdsDto> = withContext(Dispatchers.IO) {
        // Reads the DAO on every call, and no in-memory field is checked or set on this path.
        commonFileDao.queryInterFloors()
    }

    suspend fun getOtherConfigs(): List<InterFloorAdsDto> = queryInterFloors()

    /**
     * The cast inside io is unchecked, so if the body's result has another type, the failure
     * appears only where the caller uses the value.
     */
    suspend fun getInterFloorAds(): InterFloorAdsDto? = io(InterFloorAdsFetcher(this, null))

    /** The banner config of every screen. */
    suspend fun queryBannerFloors(): List<BannerAdsDto> = io(BannerAdsQueryCoroutine(this, null))

    suspend fun getScreenNames(): List<BannerAdsDto> = queryBannerFloors()

    /** The banner config of one screen; each screen's is kept in memory for 50 s. */
    suspend fun getFullAdsDetails(screenName: String?): BannerAdsDto? =
        io(BannerDtoLoader(this, screenName ?: "", null))

    /**
     * screenNameMap is emptied before the rewrite, so no per-screen entry from the old list
     * outlives it. ArrayList(list) passes the DAO its own copy of the caller's list.
     */
    suspend fun saveBannerAds(list: List<BannerAdsDto>) {
        screenNameMap.clear()
        insertBannerAdDetail(ArrayList(list))
    }

    suspend fun refreshFloorAds(list: List<BannerAdsDto>) = saveBannerAds(list)

    /** Drops the floor configs held in memory, so that the next reads go to the database. */
    fun refreshFloorAds() {
        // A zero time with a null value marks each slot as empty.
        openAdsCache = Pair(0L, null)
        otherAdsCache = Pair(0L, null)
    }

    /** The banner floor config, kept in memory for 50 s. */
    suspend fun getBannerFloorAds(): BannerFloorAdsDto? = io(BannerFloorCacheLoader(this, null))

    suspend fun refreshBannerFloors(config: BannerFloorAdsDto) {
        // The config is held with the current time before the database write begins.
        openAdsCache = Pair(System.currentTimeMillis(), config)
        insertBannerFloorDetail(config)
    }

    suspend fun queryMediation(): OtherAdsDto? = queryOtherAds()

    suspend fun getOtherAds(): OtherAdsDto? = queryOtherAds()

    /**
     * The save and refresh variants for other-ads and mediation configs write straight to the DAO
     * and change no in-memory field.
     */
    suspend fun saveOtherAds(dto: OtherAdsDto) = insertListOther(dto)

    suspend fun refreshOtherAds(dto: OtherAdsDto) = insertListOther(dto)

    suspend fun saveMediationConfig(dto: SdkMediationDto) = insertListMediation(dto)

    suspend fun saveMediation(dto: SdkMediationDto) = insertListMediation(dto)

    /** The item list of the stored open-ads config. */
    suspend fun queryOpenAds(): List<OpenAdsItemDetails>? = io(OpenAdsFetchCoroutine(this, null))

    /** The stored open-ads config, or null. */
    suspend fun getOpenAdsDetails(): OpenAdsDetails? = withContext(Dispatchers.IO) {
        // Goes to the database each time and does not consult the copy that saveOpenAdsDetails
        // keeps in bannerFloorCache.
        commonFileDao.queryAdsOpenDetail()
    }

    suspend fun saveOpenAdsDetails(details: OpenAdsDetails) {
        // The details are stored with the current time, then written through insertAdsOpenDetail.
        bannerFloorCache = Pair(System.currentTimeMillis(), details)
        insertAdsOpenDetail(details)
    }

    /** Every default open-ads config, kept in memory for 50 s. */
    suspend fun getConfigPages(): List<OpenAdsDefaultDetails> = io(AllOpenDefaultsLoader(this, null))

    /** The default open-ads config valid today (dates as dd/MM/yyyy), if any. */
    suspend fun getOpenAdsDefaultDetails(): OpenAdsDefaultDetails? {
        // Locale.US keeps the digits ASCII whatever the device locale is, and dd/MM pads day and
        // month to two digits. The match is exact string equality, so a validDate stored without
        // padding never matches; among several matches, find returns the first.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
        return getConfigPages().find { it.validDate == today }
    }

    suspend fun refreshOpenDefaults(): Unit = withContext(Dispatchers.IO) {
        // The held defaults are reset to time zero and an empty list before the rows are deleted,
        // so memory does not keep serving rows that are gone.
        floorAdsCache = Pair(0L, ArrayList<OpenAdsDefaultDetails>())
        commonFileDao.deleteOpenDefaults()
    }

    suspend fun insertOpenDefaults(list: List<OpenAdsDefaultDetails>): Unit = withContext(Dispatchers.IO) {
        // Memory is emptied in the same way before the insert, so the held list is not a stale
        // copy of the defaults being replaced.
        floorAdsCache = Pair(0L, ArrayList<OpenAdsDefaultDetails>())
        commonFileDao.insertOpenDefaults(list)
    }

    suspend fun getListUserBilling(): List<UserBillingDetail> = io(UserBillingDetailQuery(this, null))

    /** The screens that have a rewarded-ad config. */
    suspend fun queryRewardedScreens(): List<String> = withContext(Dispatchers.IO) {
        commonFileDao.queryRewardedScreens()
    }

    /** The rewarded-ad details of every screen. */
    suspend fun loadAllReward(): List<AdsDetail> = withContext(Dispatchers.IO) {
        commonFileDao.queryRewardedAds()
    }

    /** Clears the banner floor rows before a new floor config is written. */
    fun prepare() {
        // This is neither suspending nor moved to IO, so the delete runs on the caller's thread.
        commonFileDao.deleteBannerFloors()
    }

    /** Clears the banner config rows before a new list is written. */
    fun prepareDatabase() {
        // The per-screen map is cleared together with the rows it mirrors.
        screenNameMap.clear()
        commonFileDao.deleteAdsConfig()
    }

    fun clearAds() = prepareDatabase()

    /** The last list of ad details saved, with the time it was saved. */
    var cachedAdsList: Pair<Long, List<AdsDetail>> = Pair(0L, emptyList())
}

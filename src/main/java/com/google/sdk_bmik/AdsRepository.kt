package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps BannerFloorDao. Every DAO call is moved to Dispatchers.IO, so callers can suspend here
 * from the main thread.
 */
class AdsRepository constructor(private val commonFileDao: BannerFloorDao) {
    companion object {
        /**
         * Only a holder. Nothing in this class assigns it, so it stays null until set from
         * outside.
         */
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
     * In-memory copy read by adsDetailsCached. The repository's own methods never assign it.
     */
    var fullAdsDto: FullAdsDto? = null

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
     * No I/O. Returns null when fullAdsDto is unset or no screen matches, and the first match
     * wins.
     */
    fun adsDetailsCached(screenName: String): FullAdsDetails? {
        return fullAdsDto?.fullAdsDetails?.find { it.screenName == screenName }
    }

    /**
     * Reads the DAO on every call. It neither uses nor refreshes fullAdsDto.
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

    /**
     * Passes the list to insertSubAdsConfig unchanged, so empty lists reach the DAO as well.
     */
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

    suspend fun insertBannerAdDetail(saveBanner: ArrayList<AdsNetworkDetail>): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertBannerAdDetail(saveBanner)
        }

    suspend fun insertAdsDetail(listAdsDetail: List<AdsNetworkDetail>): Unit =
        withContext(Dispatchers.IO) {
            commonFileDao.insertAdsDetail(listAdsDetail)
        }
}

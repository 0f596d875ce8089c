package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.meltato.android.sdk.model.dto.FullAdsDto;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

/**
 * The state of the SDK's ad-config repository: its DAO and the in-memory copies of the tables it
 * read last, each with the time of the read (ms), so that reads within 50 s reuse them.
 * {@link AdsRepository} is the repository itself.
 */
public abstract class AdsConfigRepository {
    /** The DAO; the other names are the same object. */
    public final BannerFloorDao commonFileDao;
    public final BannerFloorDao dao;
    public final BannerFloorDao adsDao;
    public final BannerFloorDao bannerFloorDao;
    public final BannerFloorDao sdkDao;

    /** Banner floor config (BannerFloorAdsDto) and when it was read. */
    public Pair openAdsCache = new Pair(0L, null);
    /** Open-ad default configs (a list) and when they were read. */
    public Pair floorAdsCache = new Pair(0L, new ArrayList<>());
    /** Interstitial floor config (InterFloorAdsDto) and when it was read. */
    public Pair otherAdsCache = new Pair(0L, null);
    /** Full-screen config (FullAdsDto) and when it was read. */
    public Pair interFloorCache = new Pair(0L, null);
    public Pair bannerFloorCache = new Pair(0L, null);
    /** Mediation config (SdkMediationDto) and when it was stored. */
    public Pair mediationCache = new Pair(0L, null);
    public FullAdsDto fullAdsCache;
    /** Banner config (BannerAdsDto) of each screen, with the time it was read. */
    public final HashMap<String, Pair> screenNameMap = new HashMap<>();

    protected AdsConfigRepository(BannerFloorDao dao) {
        this.commonFileDao = dao;
        this.dao = dao;
        this.adsDao = dao;
        this.bannerFloorDao = dao;
        this.sdkDao = dao;
    }

    /**
     * Drops the stored mediation config, in the database and in memory (before a new one is
     * written, or when the remote config sets it to "empty"). Blocking: call it off the main
     * thread.
     */
    public void refreshAdsSettings() {
        commonFileDao.deleteMediation();
        mediationCache = new Pair(0L, null);
    }

    public static BannerFloorDao getCommonFileDao(AdsConfigRepository repository) {
        return repository.commonFileDao;
    }

    public static HashMap<String, Pair> getScreenNameMap(AdsConfigRepository repository) {
        return repository.screenNameMap;
    }

    /**
     * The full-screen ad config of a screen from the last full-screen config read, or null.
     */
    public FullAdsDetails loadFullAdsDetails(String screenName) {
        FullAdsDto dto = fullAdsCache;
        if (dto == null || dto.getFullAdsDetails() == null) {
            return null;
        }
        for (FullAdsDetails details : dto.getFullAdsDetails()) {
            if (details != null && screenName != null && screenName.equals(details.getScreenName())) {
                return details;
            }
        }
        return null;
    }
}

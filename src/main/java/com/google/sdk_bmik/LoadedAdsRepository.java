package com.google.sdk_bmik;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base of the per-network ad controllers: the ads loaded and not yet shown, each with its unit,
 * priority and ad object, and whether a load is running. The list and the flag go by several
 * names in the SDK's callbacks; all of them are the same list and the same flag.
 */
public abstract class LoadedAdsRepository {
    public final ArrayList<BaseLoadedAdsDto<?>> loadedAds = new ArrayList<>();
    public final ArrayList<BaseLoadedAdsDto<?>> adsList = loadedAds;
    public final ArrayList<BaseLoadedAdsDto<?>> ads = loadedAds;
    public final ArrayList<BaseLoadedAdsDto<?>> items = loadedAds;

    /** Whether a load of this controller is running. */
    public boolean loading;

    /** Whether a load from the mediation config is running. */
    public boolean mediationLoading;

    /** Whether only one unit is loaded at a time (no floors). */
    public boolean loadSingleUnit;

    public ArrayList<BaseLoadedAdsDto<?>> loadedAds() {
        return loadedAds;
    }

    public ArrayList<BaseLoadedAdsDto<?>> getLoadedAds() {
        return loadedAds;
    }

    public ArrayList<BaseLoadedAdsDto<?>> loadedAdsList() {
        return loadedAds;
    }

    public ArrayList<BaseLoadedAdsDto<?>> getAdsList() {
        return loadedAds;
    }

    public ArrayList<BaseLoadedAdsDto<?>> adsList() {
        return loadedAds;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        loading = value;
    }

    public void setLoadingState(boolean value) {
        loading = value;
    }

    public void setLoadingFlag(boolean value) {
        loading = value;
    }

    public void stopLoading() {
        loading = false;
    }

    public void finishLoading() {
        loading = false;
    }

    public void completeLoading() {
        loading = false;
    }

    /** Adds a loaded ad, replacing an older one of the same unit. */
    public void addLoadedAd(BaseLoadedAdsDto<?> dto) {
        if (dto == null) {
            return;
        }
        Iterator<BaseLoadedAdsDto<?>> iterator = loadedAds.iterator();
        while (iterator.hasNext()) {
            BaseLoadedAdsDto<?> item = iterator.next();
            if (item.getAdId() != null && item.getAdId().equals(dto.getAdId())) {
                iterator.remove();
            }
        }
        loadedAds.add(dto);
    }

    public void addLoaded(BaseLoadedAdsDto<?> dto) {
        addLoadedAd(dto);
    }

    public void add(BaseLoadedAdsDto<?> dto) {
        addLoadedAd(dto);
    }

    public void storeLoadedAd(BaseLoadedAdsDto<?> dto) {
        addLoadedAd(dto);
    }

    /** Drops an ad that has been shown, so it is not shown twice. */
    public void markShown(BaseLoadedAdsDto<?> dto) {
        loadedAds.remove(dto);
    }

    /** Whether a loaded ad of this priority is held. */
    public boolean isInCacheList(int priority) {
        for (BaseLoadedAdsDto<?> item : loadedAds) {
            if (item.isLoaded() && item.getLoadedAd() != null && item.getPriority() == priority) {
                return true;
            }
        }
        return false;
    }

    public boolean isReady() {
        for (BaseLoadedAdsDto<?> item : loadedAds) {
            if (item.isLoaded() && item.getLoadedAd() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts a held ad of this controller into the container; controllers that show ads in a
     * layout override it. Here nothing is held to show, so the show fails.
     */
    public void showAds(Context activity, ViewGroup container, String screen, String trackingScreen,
                        long loadTime, AdsDetail adsDetail, AdsEventListener adsListener,
                        AdLoadListener mAdsListener) {
        if (mAdsListener != null) {
            mAdsListener.onAdFailedToLoad(false);
        }
    }

    /** A banner as wide as the screen, in the standard banner height. */
    public static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return new AdSize(widthDp, 50);
    }
}

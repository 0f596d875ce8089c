/*
 * Loads, caches and shows AppLovin MAX app-open ads through a context held by weak reference, and
 * reports revenue to Adjust and the SDK's analytics. The five-argument loadAd runs its checks in
 * order: context present, user not purchased, no fresh cached ad, non-blank id. It then creates a
 * MaxAppOpenAd wired to an AppOpenMaxListener and starts the request. Loaded ads live in the
 * inherited pending list, which loadAd(boolean) scans for a usable ad. showAd takes the
 * top-priority entry out of that list and shows it. Shared state includes pending, loading,
 * loadRequested, tag and showListener.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.utils.IkmSdkUtils;

import kotlin.collections.CollectionsKt;
import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import listener.AdRequestListener;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import app.ads.events.AbstractEventEncoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class AppOpenMaxAds extends BaseOpenAds {
    /**
     * Replaced on every showAd call, even when that call ends up failing, and notified once an ad
     * is shown.
     */
    public AdRequestListener showListener;
    /**
     * Read at the start of each load; once the context has been collected, loads fail immediately.
     */
    public final WeakReference contextRef;

    public AppOpenMaxAds(WeakReference context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.contextRef = context;
    }

    /** A first (not retried) load of adsId. */
    public final void loadAd(String adsId, boolean isSplash, String trackingScreen, String adsFrom) {
        loadAd(adsId, isSplash, trackingScreen, adsFrom, false);
    }

    /** Loads the backup (default) MAX open-ad unit, for in-app shows. */
    public final void loadDefaultAds(String adsId) {
        loadAd(adsId, false, "in_app", "from_default", false);
    }

    public final void loadAd(
            String adsId,
            boolean isSplash,
            String trackingScreen,
            String adsFrom,
            final boolean isRetry
    ) {
        Intrinsics.checkNotNullParameter(adsId, "adsId"); Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen"); Intrinsics.checkNotNullParameter(adsFrom, "adsFrom");
        // Only a first attempt reports through the load listener; retries pass a null callback, so
        // their outcome goes unreported here.
        AdInstance callback = !isRetry ? getLoadListener() : null;
        Context context = (Context) contextRef.get();
        if (context == null) {
            if (callback != null) callback.onLoadResult(false);
            AppLogger.log("AppOpenMax context null");
            return;
        }
        final String valueOf;
        // A non-blank id is remembered in tag, and the MAX ad name becomes the network label for
        // analytics events.
        if (StringsKt.isBlank(adsId)) {
            valueOf = "unknown";
        } else {
            tag = adsId;
            valueOf = AdsName.AD_MAX.getValue();
        }
        // Marks the start of this load; it goes into the START_LOAD event and to the listener so
        // that load duration can be measured.
        final long startTime = System.currentTimeMillis();
        // Users who have purchased get no ads, and the load reports false.
        if (!IkmSdkUtils.isNotPurchased()) {
            AppLogger.log("AppOpenMax IsPurchase");
            if (callback != null) callback.onLoadResult(false);
            return;
        }
        // A fresh, ready cached ad makes a new request unnecessary. Success is reported only for
        // non-splash loads; splash callers get no callback on this path.
        if (loadAd(false)) {
            if (!isSplash && callback != null) {
                callback.onLoadResult(true);
            }
            return;
        }
        // The blank-id check comes after the cache check, so a blank id still succeeds when a
        // cached ad exists.
        if (StringsKt.isBlank(adsId)) {
            if (callback != null) callback.onLoadResult(false);
            return;
        }
        loadRequested = true;
        AppLogger.log("AppOpenMax Will load ad");
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, valueOf, startTime, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        Context context2 = (Context) this.contextRef.get();
        // The context is read again here. If it was collected since the first check, no ad object
        // exists and each following step is skipped without any callback.
        MaxAppOpenAd maxAppOpenAd = context2 != null ? new MaxAppOpenAd(adsId, context2) : null;
        long listenerStartTime = System.currentTimeMillis();
        // The listener receives both start times, the source label, the callback, the screen and
        // the id, so it can log and report the load's result.
        AppOpenMaxListener appOpenMaxListener = new AppOpenMaxListener(this, startTime, maxAppOpenAd, adsFrom, callback, trackingScreen, valueOf, listenerStartTime, adsId);
        if (maxAppOpenAd != null) {
            maxAppOpenAd.setListener(appOpenMaxListener);
        }
        if (maxAppOpenAd != null) {
            maxAppOpenAd.setRevenueListener(new androidx.constraintlayout.core.state.a_2(adsId, 1));
        }
        if (maxAppOpenAd != null) {
            maxAppOpenAd.loadAd();
        }
    }

    public final AdRequestListener getShowListener() {
        return this.showListener;
    }

    /**
     * Returns whether a cached ad is ready and still fresh.
     */
    @Override
    public final boolean loadAd(boolean z) {
        // With z true and another load in progress, only entries with priority above 0 count. For
        // example, an entry with priority 0 is skipped, while one with priority 2 is accepted.
        // With z false, priority plays no part. An entry must also hold a MaxAppOpenAd that
        // reports isReady and pass BaseOpenAds.isFresh against its load time.
        Object next;
        Iterator it = this.pending.iterator();
        while (true) {
            next = null;
            if (!it.hasNext()) {
                break;
            }
            OpenAdsLoadedItem openAdsLoadedItem = (OpenAdsLoadedItem) it.next();
            MaxAppOpenAd maxAppOpenAd = openAdsLoadedItem.getLoadedAd() != null ? (MaxAppOpenAd) openAdsLoadedItem.getLoadedAd() : null;
            if (maxAppOpenAd != null && maxAppOpenAd.isReady() && BaseOpenAds.isFresh(24L, openAdsLoadedItem.getLoadedTime()) && (!z || !this.loading || openAdsLoadedItem.getPriority() > 0)) {
                next = openAdsLoadedItem;
                break;
            }
        }
        if (((OpenAdsLoadedItem) next) != null) {
            return true;
        }
        return false;
    }

    /**
     * Static entry point that always starts a first attempt, never a retry.
     */
    public static void loadAd(AppOpenMaxAds ads, String adsId, boolean isSplash, String trackingScreen, String adsFrom) {
        ads.loadAd(adsId, isSplash, trackingScreen, adsFrom, false);
    }

    /**
     * Reports one paid impression in three ways: as an Adjust ad-revenue event under the
     * applovin_max_sdk source in USD, as an impression event with unit, format label and network,
     * and as a paid-impression event tagged with the id the caller passed rather than the ad's own
     * unit id.
     */
    public static final void trackRevenue(String str, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(str, "$adsId");
        Intrinsics.checkNotNullParameter(maxAd, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adjustAdRevenue.setRevenue(maxAd.getRevenue(), "USD");
        adjustAdRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
        adjustAdRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
        adjustAdRevenue.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(adjustAdRevenue);
        String adUnitId = maxAd.getAdUnitId();
        Intrinsics.checkNotNullExpressionValue(adUnitId, "it.adUnitId");
        String label = maxAd.getFormat().getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
        String networkName = maxAd.getNetworkName();
        Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
        AbstractEventEncoder.logAdImpressionEvent(adUnitId, label, networkName, maxAd.getRevenue());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MAX;
        double revenue = maxAd.getRevenue();
        String networkName2 = maxAd.getNetworkName();
        AbstractEventEncoder.logPaidAdImpression(adsPlatformName, "Applovin", revenue, "USD", str, networkName2 == null ? "unknown" : networkName2, AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }

    /**
     * Fails with NOT_VALID_ADS_TO_SHOW when no ad is available or the chosen entry holds no ad.
     * Otherwise it runs onImpression, takes the entry out of pending, calls showAd, marks the
     * state as shown, and notifies adListener and then showListener. The SHOWED and IMPRESSION
     * events are logged right after the show call, not from MAX callbacks.
     */
    public final void showAd(
            final Activity activity,
            final String trackingScreen,
            AdRequestListener adsShowListener,
            Function0 onImpression
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.showListener = adsShowListener;
        final String valueOf = AdsName.AD_MAX.getValue();
        if (!BaseOpenAds.isAdAvailable(this)) {
            AppLogger.log("AppOpenMax ads not Available");
            if (adsShowListener != null) {
                adsShowListener.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode());
                return;
            }
            return;
        }
        ArrayList pending = getPending();
        // Sorting only matters when more than one ad is cached; the first entry after sorting is
        // the one shown.
        if (pending.size() > 1) {
            CollectionsKt.sortWith(pending, new OpenAdsPriorityComparator3());
        }
        OpenAdsLoadedItem openAdsLoadedItem = (OpenAdsLoadedItem) CollectionsKt.firstOrNull(getPending());
        if ((openAdsLoadedItem != null ? (MaxAppOpenAd) openAdsLoadedItem.getLoadedAd() : null) == null) {
            AppLogger.log("AppOpenMax ads not Available");
            if (adsShowListener != null) {
                adsShowListener.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode());
                return;
            }
            return;
        }
        if (onImpression != null) {
            onImpression.invoke();
        }
        DebugLog.log("AppOpenMax Will show priority=", openAdsLoadedItem.getPriority());
        // The entry is removed before showing so the same ad cannot be picked again; an exception
        // from the removal is wrapped and dropped so the show still goes ahead.
        try {
            getPending().remove(openAdsLoadedItem);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        MaxAppOpenAd maxAppOpenAd = (MaxAppOpenAd) openAdsLoadedItem.getLoadedAd();
        if (maxAppOpenAd != null) {
            maxAppOpenAd.showAd();
        }
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, valueOf, 0L, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        AppLogger.log("AppOpenMax onAdShowedFullScreenContent");
        setShown(true);
        AdRequestListener adListener = getAdListener();
        if (adListener != null) {
            adListener.onAdsShowed(0);
        }
        AdRequestListener adRequestListener = this.showListener;
        if (adRequestListener != null) {
            adRequestListener.onAdsShowed(0);
        }
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, valueOf, 0L, AdsScriptName.OPEN_MAX_NORMAL.getValue());
    }
}

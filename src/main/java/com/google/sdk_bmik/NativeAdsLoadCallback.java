/*
 * Reacts to the outcome of an Ad Manager native load. On success it checks whether the helper's Ad
 * Manager component is ready. If it is, the ad factory is marked as Ad Manager with the normal
 * native script, and the ad is loaded into the given container, layout and view. That load wraps
 * backupCallback in a NativeCustomLayoutCallback. If the component is not ready, or the load
 * failed, only the listener's onAdsLoadFail is called.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import listener.AdsLoadCallback;
import logging.DebugLog;

public final class NativeAdsLoadCallback implements AdLoadListener {
    public final String tag;
    public final AdLoadListener backupCallback;
    public final String screenName;
    public final AdsLoadCallback listener;
    public final IkmWidgetAdView adView;
    public final AdsDetail adsDetail;
    public final AbstractAdsListener adsFactory;
    public final NativeAdsManager adsHelper;
    public final Context context;
    public final AdsEventListener trackingListener;
    public final IkmWidgetAdLayout adLayout;
    public final ViewGroup container;

    public NativeAdsLoadCallback(Context context, ViewGroup container, AdsEventListener trackingListener, AbstractAdsListener adsFactory, AdLoadListener backupCallback, AdsLoadCallback listener, AdsDetail adsDetail, NativeAdsManager adsHelper, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, String tag, String screenName) {
        this.tag = tag;
        this.listener = listener;
        this.adsHelper = adsHelper;
        this.adsFactory = adsFactory;
        this.context = context;
        this.container = container;
        this.screenName = screenName;
        this.adLayout = adLayout;
        this.adView = adView;
        this.adsDetail = adsDetail;
        this.trackingListener = trackingListener;
        this.backupCallback = backupCallback;
    }

    @Override
    public final void onAdLoaded(boolean status) {
        DebugLog.warn("NativeAdsController_ loadBackup1 gam s:", this.tag, ",GAM onAdLoaded");
        // A successful load still counts as a failure when the component is not ready.
        if (NativeAdsManager.adManagerFrom(adsHelper).isReady()) {
            // The factory's name and script are updated before the load starts, and they stay set
            // even if that load later fails.
            this.adsFactory.setAdsName(AdsName.AD_MANAGER.getValue());
            this.adsFactory.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            // backupCallback is not called directly; it is handed to NativeCustomLayoutCallback
            // together with the tag.
            NativeAdsManager.adManagerFrom(adsHelper).loadAdsWithLayout(context, container, tag, this.screenName, adLayout, adView, this.adsDetail, this.trackingListener, new NativeCustomLayoutCallback(tag, backupCallback));
        } else {
            listener.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdFailedToLoad(boolean status) {
        DebugLog.warn("NativeAdsController_ loadBackup1 gam s:", this.tag, ",GAM no ad to show");
        listener.onAdsLoadFail();
    }
}

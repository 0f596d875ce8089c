/*
 * Handles the result of a backup native ad load. A failure reports onAdsLoadFail. A success
 * switches to showing an AdMob native ad through NativeAdsManager when its AdMob controller is
 * enabled, and reports failure otherwise. The constructor stores the context, container,
 * listeners, layout, ad details and result function that the AdMob path needs; the layout type
 * argument is not kept.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

import logging.DebugLog;
import kotlin.jvm.functions.Function1;
import listener.AdsLoadCallback;

public final class NativeBackupAdCallback implements AdLoadListener {
    public final Context context;
    public final ViewGroup container;
    public final String label;
    public final String tag;
    public final AdsEventListener eventListener;
    public final AbstractAdsListener tracker;
    public final AdLoadListener loadListener;
    public final AdsLoadCallback loadCallback;
    public final IkmWidgetAdLayout adLayout;
    public final AdsDetail adDetail;
    public final NativeAdsManager adsManager;
    public final Function1 resultListener;

    public NativeBackupAdCallback(Context context, ViewGroup viewGroup, AdsEventListener nativeAdEventListener, AbstractAdsListener nativeAdTrackingListener, AdLoadListener nativeAdLoadCallback, AdsLoadCallback adsLoadCallback, AdsDetail adsDetail, AdsLayoutType adsLayoutType, NativeAdsManager nativeAdsManager, IkmWidgetAdLayout ikmWidgetAdLayout, String str, String str2, Function1 function1) {
        this.tag = str;
        this.loadCallback = adsLoadCallback;
        this.adsManager = nativeAdsManager;
        this.tracker = nativeAdTrackingListener;
        this.context = context;
        this.container = viewGroup;
        this.label = str2;
        this.adLayout = ikmWidgetAdLayout;
        this.eventListener = nativeAdEventListener;
        this.loadListener = nativeAdLoadCallback;
        this.adDetail = adsDetail;
        this.resultListener = function1;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        String str = "NativeAdsController_ loadBackup1 s:";
        // Both callbacks log with the stored tag before acting.
        DebugLog.log(str, this.tag, ", no ad to show");
        this.loadCallback.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        String str = "NativeAdsController_ loadBackup1 s:";
        DebugLog.log(str, this.tag, ",AD_MAX load and show ad: fail");
        if (NativeAdsManager.getAdMobController(this.adsManager).isEnabled()) {
            // The tracker is relabeled with the AdMob name and the normal AdMob native script
            // before the show call, so later events from it are attributed to that network.
            this.tracker.setAdsName(AdsName.AD_MOB.getValue());
            this.tracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            NativeAdsManager.showNativeAdmobCustomStatic(this.adsManager, this.context, this.container, this.tag, this.label, this.adLayout, this.eventListener, this.loadListener, this.adDetail, this.resultListener);
            // Returning here means onAdsLoadFail is called only when the AdMob controller is
            // disabled; the outcome of the AdMob show is left to the listeners passed to it.
            return;
        }
        this.loadCallback.onAdsLoadFail();
    }
}

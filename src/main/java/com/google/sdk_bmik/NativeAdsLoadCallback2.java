/*
 * Handles the load result of a native ad for one show request. On success it checks whether the Ad
 * Manager controller actually holds a loaded ad. If so, it relabels the tracker for an Ad Manager
 * custom native ad and has that controller render the ad into the container with the stored
 * context, tag, placement, layout and detail. It then hands the returned DTO to onLoaded. If no ad
 * is held, or loading failed, the load listener gets onAdsLoadFail instead.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import kotlin.jvm.functions.Function1;
import listener.AdsLoadCallback;
import logging.DebugLog;

public final class NativeAdsLoadCallback2 implements AdLoadListener {
    public final String tag;
    public final AdsLoadCallback listener;
    public final NativeAdsManager controller;
    public final AbstractAdsListener tracker;
    public final Context context;
    public final ViewGroup container;
    public final String placement;
    public final AdsLayoutType layoutType;
    public final AdsDetail adsDetail;
    public final AdsEventListener adsLoader;
    public final AdLoadListener adsCallback;
    public final Function1 onLoaded;

    public NativeAdsLoadCallback2(
            Context context,
            ViewGroup container,
            AdsEventListener adsLoader,
            AbstractAdsListener tracker,
            ViewHidingAdListener adsCallback,
            AdsLoadCallback listener,
            AdsDetail adsDetail,
            AdsLayoutType layoutType,
            NativeAdsManager controller,
            String tag,
            String placement,
            Function1 onLoaded) {
        this.tag = tag;
        this.listener = listener;
        this.controller = controller;
        this.tracker = tracker;
        this.context = context;
        this.container = container;
        this.placement = placement;
        this.layoutType = layoutType;
        this.adsDetail = adsDetail;
        this.adsLoader = adsLoader;
        this.adsCallback = adsCallback;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdLoaded(boolean isAdFacade) {
        // The success signal alone is not trusted: an empty Ad Manager controller turns it into a
        // load failure. The isAdFacade flag is ignored in both branches.
        if (this.controller.getAdManagerController().hasLoadedAd()) {
            // Network and script names are set on the tracker before rendering starts, so the
            // tracker carries Ad Manager labels from then on.
            this.tracker.setAdsName(AdsName.AD_MANAGER.getValue());
            this.tracker.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL);
            BaseLoadedAdsDto adsDto = this.controller.getAdManagerController().showNativeAds(this.context, this.container, this.tag, this.placement, this.layoutType, this.adsDetail, this.adsLoader, this.adsCallback);
            // onLoaded receives whatever showNativeAds returns, unchecked.
            this.onLoaded.invoke(adsDto);
        } else {
            // listener is called without a null check on both failure paths, so it must be
            // supplied.
            this.listener.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdFailedToLoad(boolean isAdFacade) {
        DebugLog.log("NativeAdsController_ showNativeAds s:", tag, ", no ad to show");
        this.listener.onAdsLoadFail();
    }
}

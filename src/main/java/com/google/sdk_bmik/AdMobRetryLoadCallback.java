/*
 * Keeps the state of one step through a sequence of ad sources, so that a failed load can move on
 * to the next one. On failure it calls the loader's loadNext with the same iterator, request and
 * ids. On success it tells the optional fallback AdInstance and reports "loaded" through
 * resultCallback.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class AdMobRetryLoadCallback implements AdInstance {
    public final AdMobAdsHandler loader;
    public final Function1 resultCallback;
    /**
     * Passed unchanged to loadNext, so its position is shared across retries.
     */
    public final Iterator adsIterator;
    public final AdRequest adRequest;
    public final String adUnitId;
    public final AdsScriptName scriptName;
    public final long startTime;
    public final String adsId;
    public final AdInstance fallbackCallback;
    public final String placement;

    public AdMobRetryLoadCallback(AdInstance fallbackCallback, Function1 resultCallback, AdMobAdsHandler loader, Iterator adsIterator, AdRequest adRequest, String adUnitId, String adsId, long startTime, AdsScriptName scriptName, String placement) {
        this.fallbackCallback = fallbackCallback;
        this.resultCallback = resultCallback;

        this.loader = loader;
        this.adsIterator = adsIterator;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.adsId = adsId;
        this.startTime = startTime;
        this.scriptName = scriptName;
        this.placement = placement;

    }

    @Override
    public final void onFailed(boolean status) {
        loader.loadNext(adsIterator, adRequest, fallbackCallback, adUnitId, adsId, startTime, scriptName, resultCallback, 0, placement);
    }

    @Override
    public final void onLoaded() {
        AdInstance fallbackCallback = this.fallbackCallback;
        if (fallbackCallback != null) {
            fallbackCallback.onLoaded();
        }
        // Called even when there is no fallback, so the result callback always hears of a success.
        resultCallback.invoke("loaded");
    }
}

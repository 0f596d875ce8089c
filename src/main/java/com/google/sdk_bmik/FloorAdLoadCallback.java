/*
 * Walks a list of floor ads one at a time. Each failed load moves on to the next floor from the
 * shared iterator, and the first success, or running out of floors, is reported once to the final
 * callback. Each retry builds a new callback that carries the same iterator, so progress is kept
 * between attempts.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Iterator;

public final class FloorAdLoadCallback implements AdLoadListener {
    public final NativeAdRenderer2 adLoader;
    public final String adUnitKey;
    public final AdsEventListener adListener;
    public final AdLoadListener finalCallback;
    public final Context context;
    public final Iterator<AdsFloorDetail> floorIterator;
    public final String placement;

    public FloorAdLoadCallback(NativeAdRenderer2 adsHelper2, Iterator<AdsFloorDetail> it, Context context, String str, String str2, AdLoadListener adLoadListener, AdsEventListener adsEventListener) {
        this.adLoader = adsHelper2;
        this.floorIterator = it;
        this.context = context;
        this.placement = str;
        this.adUnitKey = str2;
        this.finalCallback = adLoadListener;
        this.adListener = adsEventListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        NativeAdRenderer2 adsHelper2 = this.adLoader;
        Iterator<AdsFloorDetail> it = this.floorIterator;
        Context context = this.context;
        String str = this.placement;
        String str2 = this.adUnitKey;
        AdLoadListener adLoadListener = this.finalCallback;
        AdsEventListener adsEventListener = this.adListener;
        // The iterator is shared, so each next() consumes a floor for good. For example, with
        // floors A and B: if A fails, B is loaded; if B then fails, the list is exhausted and a
        // failure is reported.
        if (it.hasNext()) {
            adsHelper2.loadFloorAd(context, it.next(), new FloorAdLoadCallback(adsHelper2, it, context, str, str2, adLoadListener, adsEventListener), adsEventListener);
        } else if (adLoadListener != null) {
            // The flag passed onward is false whatever value arrived in z.
            adLoadListener.onAdFailedToLoad(false);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.finalCallback;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(false);
        }
    }
}

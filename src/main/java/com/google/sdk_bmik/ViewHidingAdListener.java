/*
 * Connects an AdLoadListener to an AdsLoadCallback. It also hides an optional loading view and
 * reports each outcome to an AdsActionEventWrapper. On success the callback is told first, then
 * the view is hidden and the wrapper records the show. On failure the wrapper is told first, then
 * the callback, then the view is hidden. The isFromBackup flag goes to the wrapper unchanged.
 */
package com.google.sdk_bmik;

import android.view.View;

import listener.AdsLoadCallback;
import kotlin.ResultKt;

public final class ViewHidingAdListener implements AdLoadListener {
    public final AdsActionEventWrapper adsController;
    public final AdsLoadCallback listener;
    public final View loadingView;

    public ViewHidingAdListener(AdsActionEventWrapper adsController, AdsLoadCallback listener, View loadingView) {
        this.adsController = adsController;
        this.listener = listener;
        this.loadingView = loadingView;
    }

    @Override
    public void onAdLoaded(boolean isFromBackup) {
        listener.onAdsLoaded();
        View view = loadingView;
        if (view != null) {
            // This hide is not guarded, so an exception from setVisibility here skips the wrapper
            // call below.
            view.setVisibility(View.GONE);
        }
        adsController.onShowed(isFromBackup);
    }

    @Override
    public void onAdFailedToLoad(boolean isFromBackup) {
        adsController.onShowFailed(isFromBackup);
        listener.onAdsLoadFail();
        View view = loadingView;
        if (view != null) {
            // On the failure path an exception from hiding the view is swallowed, because both
            // notifications have already been sent.
            try {
                view.setVisibility(View.GONE);
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
    }
}

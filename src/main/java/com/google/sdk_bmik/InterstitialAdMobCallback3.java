/*
 * Adapts the Google Mobile Ads full-screen callback of one loaded AdMob interstitial to the SDK's
 * load controller. Each event feeds the controller's event tracker with the AdMob network name,
 * the ad unit id and the script name. Dismissal and show failure also report to the controller's
 * placement analytics and notify the optional caller listener. The controller's showing flag is
 * set true when the ad appears. It is cleared on dismissal through setShowing(false) and on show
 * failure through the static resetShowingState.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowListener;

public final class InterstitialAdMobCallback3 extends FullScreenContentCallback {
    public final AdsLoadController manager;
    public final String placement;
    public final String adUnitId;
    public final AdsShowListener listener;
    public final AdsScriptName scriptName;
    public final BaseLoadedAdsDto adsDto;

    public InterstitialAdMobCallback3(
            AdsLoadController loadController,
            String placement,
            String adUnitId,
            AdsShowListener listener,
            AdsScriptName scriptName,
            BaseLoadedAdsDto adsDto
    ) {
        this.manager = loadController;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.scriptName = scriptName;
        this.adsDto = adsDto;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.manager.eventTracker.trackClicked(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before the listener runs, so a caller reacting in onAdsDismiss
        // already sees the controller as not showing.
        this.manager.setShowing(false);
        AdsShowListener listener = this.listener;
        if (listener != null) {
            listener.onAdsDismiss();
        }

        AdsAnalytics analytics = manager.analytics;
        String currentPlacement = placement;
        AdsName adsName = AdsName.AD_MOB;
        // Analytics receive the ad unit id as the third argument.
        analytics.onAdDismissed(currentPlacement, adsName.getValue(), adUnitId);
        AppLogger.log("InterstitialAdMob onAdDismissedFullScreenContent: Admob ");
        manager.eventTracker.trackDismissed(adsName.getValue(), adUnitId, scriptName.getValue());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing the showing state first keeps a failed show from leaving the controller marked
        // as showing while the listener and trackers run.
        AdsLoadController.resetShowingState(manager);
        AdsAnalytics analytics = manager.getAnalytics();
        String currentPlacement = placement;
        AdsName adsName = AdsName.AD_MOB;
        analytics.onAdShowFailed(currentPlacement, adsName.getValue(), adUnitId);
        AdsShowListener listener = this.listener;
        if (listener != null) {
            // The caller gets only the generic SHOWING_FAIL code; the AdError itself goes only to
            // the log line below.
            listener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }

        AdsLoadController.eventTrackerOf(manager).trackShowFailed(adsName.getValue(), adUnitId, scriptName.getValue());
        AppLogger.log("InterstitialAdMob onAdFailedToShowFullScreenContent " + adsName.getValue() + " error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        this.manager.eventTracker.trackImpression(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        manager.setShowing(true);
        AppLogger.log("InterstitialAdMob onAdShowedFullScreenContent: Admob ");
        this.manager.eventTracker.trackShowed(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
        AdsShowListener listener = this.listener;
        if (listener != null) {
            BaseLoadedAdsDto loadedDto = adsDto;
            // The loaded DTO's priority fills the first argument of onAdsShowed; with no DTO it is
            // 0. For example, a DTO of priority 2 yields onAdsShowed(2, "Interstitial").
            int priority = loadedDto != null ? loadedDto.getPriority() : 0;
            listener.onAdsShowed(priority, "Interstitial");
        }
    }
}

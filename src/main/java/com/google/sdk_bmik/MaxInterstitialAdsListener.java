/*
 * Relays interstitial events from the AD_MAX network to an InterAdsController. Each handler checks
 * its two name arguments and updates the controller's showing or loading flags where the event
 * changes them. It then notifies the controller's optional show listener and forwards the event to
 * the controller's tracking listener and reporter. Rewarded, click, hidden and display events
 * report with the controller's ad unit id, while load events report with the tracking screen.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listener.AdsShowListener;
import kotlin.jvm.internal.Intrinsics;

public final class MaxInterstitialAdsListener implements AdEventCallback {
    public final InterAdsController manager;
    public final String placementKey;

    @Override
    public void onImpression(String adsName, String trackingScreen) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    public MaxInterstitialAdsListener(InterAdsController interAdsController, String placementKey) {
        this.manager = interAdsController;
        this.placementKey = placementKey;
    }

    @Override
    public void onRewarded(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Reported under the AD_MAX name with the controller's stored ad unit id, cast to String,
        // and the event value.
        manager.reporter.reportRewarded(AdsName.AD_MAX.getValue(), (String) manager.adInfo.adUnitId, value);
    }

    @Override
    public void onAdClicked(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        manager.reporter.reportClicked(AdsName.AD_MAX.getValue(), (String) manager.adInfo.adUnitId, value);
    }

    @Override
    public void onAdHidden(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Showing is cleared before the dismiss callback runs, so the controller is no longer
        // marked as showing when the app reacts.
        manager.setShowing(false);
        AdsShowListener showListener = manager.showListener;
        if (showListener != null) {
            showListener.onAdsDismiss();
        }
        manager.adListener.trackHidden(placementKey, AdsName.AD_MAX.getValue(), trackingScreen);
        manager.reporter.reportHidden(AdsName.AD_MAX.getValue(), (String) manager.adInfo.adUnitId, value);
    }

    @Override
    public void onAdDisplayed(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The controller is marked showing before reporting; the show listener then receives 0 and
        // the "Interstitial" label.
        manager.setShowing(true);
        manager.reporter.reportDisplayed(AdsName.AD_MAX.getValue(), (String) manager.adInfo.adUnitId, value);
        AdsShowListener showListener = manager.showListener;
        if (showListener != null) {
            showListener.onAdsShowed(0, "Interstitial");
        }
    }

    @Override
    public void onAdDisplayFailed(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // A failed display clears showing, tracks the failure, and then hands the SDK's
        // SHOWING_FAIL code to the show listener before reporting.
        manager.setShowing(false);
        this.manager.adListener.trackDisplayFailed(this.placementKey, AdsName.AD_MAX.getValue(), trackingScreen);
        AdsShowListener showListener = manager.showListener;
        if (showListener != null) {
            showListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        manager.reporter.reportDisplayFailed(AdsName.AD_MAX.getValue(), (String) manager.adInfo.adUnitId, value);
    }

    @Override
    public void onAdLoadFailed(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Both flags are reset, so a load failure also ends any showing state.
        manager.setShowing(false);
        manager.setLoading(false);
        manager.reporter.reportLoadFailed(AdsName.AD_MAX.getValue(), trackingScreen, value);
        this.manager.adListener.trackLoadFailed(this.placementKey, AdsName.AD_MAX.getValue(), trackingScreen);
    }

    @Override
    public void onAdLoaded(String adsName, String trackingScreen, String value) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Among these handlers, only onAdLoaded and onAdLoadFailed call setLoading.
        manager.setLoading(false);
        // A successful load is tracked with the placement key before the reporter sees it, while a
        // load failure is reported first.
        this.manager.adListener.trackLoaded(this.placementKey, AdsName.AD_MAX.getValue(), trackingScreen);
        manager.reporter.reportLoaded(AdsName.AD_MAX.getValue(), trackingScreen, value);
    }
}

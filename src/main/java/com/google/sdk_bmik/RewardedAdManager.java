/*
 * Holds one AppLovin MAX rewarded ad and the viewer's listener for its current show. loadAd
 * replaces the ad with the instance for the given unit id, attaches a revenue listener and a load
 * callback carrying the screen names and start time, then starts loading. isReady is true only
 * once such an ad exists and MAX reports it ready. Each paid event goes to Adjust and to two
 * impression logs.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;

import app.ads.events.AbstractEventEncoder;
import listener.CustomSDKRewardedAdsListener;

public final class RewardedAdManager {
    public static RewardedAdManager instance;
    public MaxRewardedAd rewardedAd;
    /** The viewer's listener of the current show. */
    public CustomSDKRewardedAdsListener listener;

    public final boolean isReady() {
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        // False before the first loadAd call, because the ad field is still null.
        return maxRewardedAd != null && maxRewardedAd.isReady();
    }

    public final void loadAd(Activity activity, String screen, String idAds, String trackingScreen, AdEventCallback listener) {
        // The revenue and load listeners are attached before loadAd, so callbacks from this load
        // reach them.
        this.rewardedAd = MaxRewardedAd.getInstance(idAds, activity);
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd != null) {
            maxRewardedAd.setRevenueListener(maxAd -> onAdRevenuePaid(idAds, maxAd));
        }
        // Taken just before loading starts, so the load callback can measure elapsed time from
        // this moment.
        long currentTimeMillis = System.currentTimeMillis();
        MaxRewardedAd maxRewardedAd2 = this.rewardedAd;
        if (maxRewardedAd2 != null) {
            maxRewardedAd2.setListener(new MaxRewardedAdCallback(listener, screen, trackingScreen, currentTimeMillis, idAds));
        }
        MaxRewardedAd maxRewardedAd3 = this.rewardedAd;
        if (maxRewardedAd3 != null) {
            maxRewardedAd3.loadAd();
        }
    }

    /**
     * MAX revenue is already in currency units and is always reported as USD, passed through
     * without conversion along with the network, unit and placement.
     */
    public static final void onAdRevenuePaid(String idAds, MaxAd maxAd) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adjustAdRevenue.setRevenue(maxAd.getRevenue(), "USD");
        adjustAdRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
        adjustAdRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
        adjustAdRevenue.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(adjustAdRevenue);

        String adUnitId = maxAd.getAdUnitId();
        String label = maxAd.getFormat().getLabel();
        String networkName = maxAd.getNetworkName();
        AbstractEventEncoder.logAdImpressionEvent(adUnitId, label, networkName, maxAd.getRevenue());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MAX;
        double revenue = maxAd.getRevenue();
        String networkName2 = maxAd.getNetworkName();
        // The paid impression uses the unit id the load was started with rather than the one read
        // from the ad, and logs unknown when the network name is null.
        AbstractEventEncoder.logPaidAdImpression(adsPlatformName, "Applovin", revenue, "USD", idAds, networkName2 == null ? "unknown" : networkName2, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}

package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Arrays;

import ads2.AppContextProvider;

public final class BackupNativeAdListener extends AdListener {
   public final long startTime;
   public final BackUpAdsDto backupAd;
   public final AdLoadListener listener;
   public final BackupNativeAdsManager adTracker;
   public final AdsEventListener statusCallback;


   public BackupNativeAdListener(long startTime, BackUpAdsDto backupAd, AdLoadListener listener, BackupNativeAdsManager adTracker, AdsEventListener statusCallback) {
      this.startTime = startTime;
      this.backupAd = backupAd;
      this.listener = listener;
      this.adTracker = adTracker;
      this.statusCallback = statusCallback;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      AppLogger.log("BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
      AdLoadListener listener = this.listener;
      if (listener != null) {
          listener.onAdFailedToLoad(false);
      }

      y7.h_2[] params = new y7.h_2[]{new y7.h_2("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new y7.h_2("priority", "0"), new y7.h_2("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new y7.h_2("message", loadAdError.getMessage()), new y7.h_2("errorCode", String.valueOf(loadAdError.getCode())), new y7.h_2("adUnitId", s8.l_2.K0(this.backupAd.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new y7.h_2("adFormat", AdsType.NATIVE_AD.getValue()), new y7.h_2("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new y7.h_2("adName", AdsName.AD_MANAGER.getValue())};
      Context context = AppContextProvider.INSTANCE.getContext();
      String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
      y7.h_2[] paramCopy = Arrays.copyOf(params, params.length);
      ArrayList extra = new ArrayList();
      y5.e_2.t0(AdsSdkConfig.scope, u8.j0_2.a, 0, new CustomizeTrackingTask(paramCopy, context, eventName, extra, null), 2);
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      y7.h_2[] params = new y7.h_2[]{new y7.h_2("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new y7.h_2("priority", "0"), new y7.h_2("adStatus", StatusAdsResult.LOADED.getValue()), new y7.h_2("adUnitId", s8.l_2.K0(this.backupAd.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new y7.h_2("adFormat", AdsType.NATIVE_AD.getValue()), new y7.h_2("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new y7.h_2("adName", AdsName.AD_MANAGER.getValue())};
      Context context = AppContextProvider.INSTANCE.getContext();
      String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
      y7.h_2[] paramCopy = Arrays.copyOf(params, params.length);
      ArrayList extra = new ArrayList();
      y5.e_2.t0(AdsSdkConfig.scope, u8.j0_2.a, 0, new CustomizeTrackingTask(paramCopy, context, eventName, extra, null), 2);

      AppLogger.log("BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded");
   }

   @Override
   public final void onAdOpened() {
      super.onAdOpened();
      AdsEventListener statusCallback = this.statusCallback;
      if (statusCallback != null) {
          statusCallback.onAdOpened();
      }

   }

   @Override
   public final void onAdClosed() {
      super.onAdClosed();
      AdsEventListener statusCallback = this.statusCallback;
      if (statusCallback != null) {
          statusCallback.onAdClosed(false);
      }

   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      AdsEventListener statusCallback = this.statusCallback;
      if (statusCallback != null) {
          statusCallback.onAdImpression(false);
      }

   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      AdsEventListener statusCallback = this.statusCallback;
      if (statusCallback != null) {
          statusCallback.onAdClicked(false);
      }

   }
}

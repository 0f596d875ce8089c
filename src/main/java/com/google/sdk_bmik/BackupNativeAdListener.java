/*
 * Receives the callbacks of one backup native ad load through Ad Manager and turns them into SDK
 * events. A failed load is reported to the AdLoadListener. Both failed and successful loads are
 * recorded by launching a CustomizeTrackingTask on the default dispatcher inside
 * AdsSdkConfig.scope, so the callback thread does not wait on tracking. Open, close, impression
 * and click are passed to the AdsEventListener with false as their flag. Each forward is skipped
 * when its listener is null.
 */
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class BackupNativeAdListener extends AdListener {
   /**
    * Time the load began; both tracking paths send IkmSdkUtils.k of it as "time".
    */
   public final long startTime;
   public final BackUpAdsDto backupAd;
   public final AdLoadListener listener;
   public final AdsWidgetBuilder adTracker;
   public final AdsEventListener statusCallback;


   public BackupNativeAdListener(long startTime, BackUpAdsDto backupAd, AdLoadListener listener, AdsWidgetBuilder adTracker, AdsEventListener statusCallback) {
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

      // The event's fields are: time, a fixed priority "0", status, the error's message and code,
      // the trimmed Ad Manager ad unit id, then format, script and network name.
      Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim(this.backupAd.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
      Context context = AppContextProvider.INSTANCE.getContext();
      String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
      // The task gets its own copy of the array, so the event it sends holds exactly these pairs.
      Pair[] paramCopy = Arrays.copyOf(params, params.length);
      ArrayList extra = new ArrayList();
      // The launch returns at once; the event is sent later on a background thread, after this
      // callback has returned.
      BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramCopy, context, eventName, extra, null));
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      // Same event as the failure path without message and errorCode, and with the LOADED status.
      Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim(this.backupAd.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
      Context context = AppContextProvider.INSTANCE.getContext();
      String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
      Pair[] paramCopy = Arrays.copyOf(params, params.length);
      ArrayList extra = new ArrayList();
      BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramCopy, context, eventName, extra, null));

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

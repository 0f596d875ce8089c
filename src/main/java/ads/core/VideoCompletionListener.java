/*
 * Reacts to ad completion for one ad unit. On interstitial completion, a plain interstitial only
 * logs a warning, while a rewarded ad posts an impression runnable with the unit's location and
 * reward to the controller's handler. On video completion, it attaches a new callback to the
 * shared complete request and builds a video-complete request. That request carries the location,
 * reward, currency, ad id, a false force-close flag, the cgn value and optional timings, and it is
 * executed through the request's dispatcher.
 */
package ads.core;

import app.ads.events.AbstractEventEncoder;
import requests.Callback;
import kotlin.jvm.internal.Intrinsics;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

public final class VideoCompletionListener implements CompletionListener {
    public final AdUnitConfig adUnit;
    public final AdType adType;
    public final CompleteRequest completeRequest;
    public final AdUnitRendererImpressionCallback impressionCallback;

    public VideoCompletionListener(AdUnitConfig adUnit, AdType adType, CompleteRequest completeRequest, AdUnitRendererImpressionCallback impressionCallback) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(completeRequest, "completeRequest");
        Intrinsics.checkNotNullParameter(impressionCallback, "adUnitRendererImpressionCallback");
        this.adUnit = adUnit;
        this.adType = adType;
        this.completeRequest = completeRequest;
        this.impressionCallback = impressionCallback;
    }

    @Override // ads.core.CompletionListener
    public final void onInterstitialComplete() {
        if (this.adType == Interstitial.INSTANCE) {
            String str = ConsentTags.tag;
            AbstractEventEncoder.logWarning(str, "didCompleteInterstitial delegate used to be sent here");
            return;
        }
        // Ad types other than interstitial and rewarded fall through and do nothing.
        boolean z = this.adType == Rewarded.INSTANCE;
        AdUnitConfig adUnitConfig = this.adUnit;
        String str2 = adUnitConfig.location;
        int i = adUnitConfig.reward;
        if (z) {
            // Assumes the impression callback is an AdUnitRenderer, so any other implementation
            // makes this cast throw; without a controller, nothing is posted.
            AdUnitRenderer adUnitRenderer = (AdUnitRenderer) this.impressionCallback;
            AdUnitControllerImpl adUnitControllerImpl = adUnitRenderer.controller;
            if (adUnitControllerImpl != null) {
                Ad interstitialAd = adUnitControllerImpl.interstitialAd;
                AdCallback adEventCallback = adUnitControllerImpl.callback;
                adUnitControllerImpl.handler.getHandler().post(new ImpressionRunnable(adEventCallback, interstitialAd, str2, i));
            }
        }
    }

    @Override // ads.core.CompletionListener
    public final void onVideoComplete(String location, Float f, Float f2) {
        Intrinsics.checkNotNullParameter(location, "location");
        AdUnitConfig adUnitConfig = this.adUnit;
        String str = adUnitConfig.adId;
        String cgn = adUnitConfig.cgn;
        int i = adUnitConfig.reward;
        String rewardCurrency = adUnitConfig.rewardCurrency;
        // adId, cgn and rewardCurrency come from the ad unit and are checked here, so a unit
        // missing any of them throws before a request is built.
        Intrinsics.checkNotNullParameter(str, "adId");
        Intrinsics.checkNotNullParameter(cgn, "cgn");
        Intrinsics.checkNotNullParameter(rewardCurrency, "rewardCurrency");
        Callback callback = new Callback(14);
        CompleteRequest completeRequest = this.completeRequest;
        // Replaces any earlier callback on the shared request; AsyncRequestTask.finish later
        // resets this field to null.
        completeRequest.callback = callback;
        AdResponse2 adResponse2 = new AdResponse2("https://live.chartboost.com", "/api/video-complete",
                ((Config) ((Headers) completeRequest.headers)).getConfigValue(), RequestPriority.NORMAL, completeRequest,
                (EventBase) completeRequest.eventBase);
        adResponse2.put("location", location);
        adResponse2.put("reward", i);
        adResponse2.put("currency-name", rewardCurrency);
        adResponse2.put("ad_id", str);
        Boolean bool = Boolean.FALSE;
        adResponse2.put("force_close", bool);
        adResponse2.put("cgn", cgn);
        // Timings are sent only when both are present, each divided by 1000; for example, f2 =
        // 30000 and f = 12500 give total_time 30.0 and playback_time 12.5.
        if (f2 != null && f != null) {
            adResponse2.put("total_time", f2.floatValue() / 1000);
            adResponse2.put("playback_time", f.floatValue() / 1000);
            String str2 = PlaybackLogTags.tag;
            StringBuilder sb = new StringBuilder();
            sb.append("TotalDuration: ");
            sb.append(f2);
            sb.append(" PlaybackTime: ");
            sb.append(f);
            AbstractEventEncoder.logDebug(str2, sb.toString());
        }
        ((RequestDispatcher) completeRequest.dispatcher).execute(adResponse2);
    }
}

/*
 * Turns ad show lifecycle callbacks into analytics events. Each event is tagged with the screen,
 * action type, ad name and script name that the listener holds. Screen and action are fixed at
 * construction. Ad name and script name can be replaced through the setters, so later events carry
 * the newest values. Shown, clicked and closed events go straight through AbstractEventEncoder,
 * and impressions also carry a multi-ad flag. A show failure is sent by a tracking coroutine
 * launched on the SDK scope.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import app.ads.events.AbstractEventEncoder;
import ads2.AppContextProvider;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractAdsListener extends AdsEventListener {

    public final String screen;
    public final ActionAdsName actionName;
    /**
     * Mutable so one listener can serve another ad; every event reads the current value at call
     * time.
     */
    public String adsName;
    public AdsScriptName scriptName;

    public AbstractAdsListener(String trackingScreen, ActionAdsName actionAdsName,
                               String adsName, AdsScriptName scriptName ) {
        screen = trackingScreen;
        actionName = actionAdsName;
        this.adsName = adsName;
        this.scriptName = scriptName;
    }

    public final void setAdsName(String adsName) {
        this.adsName = adsName;
    }

    public final void setScriptName(AdsScriptName scriptName) {
        this.scriptName = scriptName;
    }

    public void onShowFailed(boolean isFromMultipleAd) {
        ArrayList statusResult = new ArrayList<>();
        // Each piece that AdsLoadingUtil.split returns becomes one extra parameter. The first uses
        // the key errorMessage and later ones get a numeric suffix, so three pieces yield
        // errorMessage, errorMessage1 and errorMessage2.
        Iterator iterator = AdsLoadingUtil.split("").iterator();
        int i = 0;
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            if (i == 0) {
                statusResult.add(new Pair("errorMessage", s));
            } else {
                statusResult.add(new Pair("errorMessage" + i, s));
            }
            i++;
        }
        ActionAdsName actionName = this.actionName;
        StatusAdsResult statusAdsResult = StatusAdsResult.SHOW_FAIL;
        String screen = this.screen;
        ActionWithAds actionWithAds = ActionWithAds.SHOW_ADS;
        String adsName = this.adsName;
        // scriptName must be non-null here and in every other event method, or getValue throws.
        String scriptValue = scriptName.getValue();
        Pair[] otherParams = (Pair[]) statusResult.toArray(new Pair[0]);
        Context context = AppContextProvider.instance.getContext();
        // Unlike the other events, a show failure is not logged directly: it is sent
        // asynchronously on the default dispatcher.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new TrackAdsCoroutine(actionName, screen, statusAdsResult, actionWithAds, adsName, "0",
                        scriptValue, otherParams, context, null));
    }


    public void onShowed(boolean isFromMultipleAd) {
        AbstractEventEncoder.logAdsActionWithValue(
                actionName,
                StatusAdsResult.SHOWED,
                screen,
                ActionWithAds.SHOW_ADS,
                adsName,
                scriptName.getValue()
        );
    }

    @Override
    public final void onAdImpression(boolean isFromMultipleAd) {
        // Only impressions add the from_multi_type flag, written as the string true or false.
        AbstractEventEncoder.logMultiValueAdsAction(
                actionName,
                StatusAdsResult.IMPRESSION,
                screen,
                ActionWithAds.SHOW_ADS,
                new Pair("ads_name", adsName),
                new Pair("script_name", scriptName.getValue()),
                new Pair("from_multi_type", isFromMultipleAd ? "true" : "false")
        );
    }

    @Override
    public final void onAdClicked(boolean isFromMultipleAd) {
        AbstractEventEncoder.logAdsActionWithValue(
                actionName,
                StatusAdsResult.CLICKED,
                screen,
                ActionWithAds.SHOW_ADS,
                adsName,
                scriptName.getValue()
        );
    }

    @Override
    public final void onAdDismissed() {

    }

    @Override
    public final void onAdClosed(boolean showNext) {
        AbstractEventEncoder.logAdsActionWithValue(
                actionName,
                StatusAdsResult.CLOSE,
                screen,
                ActionWithAds.SHOW_ADS,
                adsName,
                scriptName.getValue()
        );
    }
}

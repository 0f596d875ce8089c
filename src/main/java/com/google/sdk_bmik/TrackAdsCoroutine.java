/*
 * Coroutine body that builds one ad-tracking event, sends it through AdsTracker and logs it. The
 * captured values become bundle entries: network state, action, position, result, action kind and
 * ad name, plus an optional custom id, script name and extra pairs. Any exception while building
 * or sending is printed and does not end the coroutine. CLICKED and IMPRESSION results also send a
 * separate fixed token, each under its own catch.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.os.Bundle;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class TrackAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values captured at launch. create copies all of them into each new instance, so every run
     * sees the same inputs.
     */
    public final ActionAdsName $actionName;
    public final String $adPosition;
    public final StatusAdsResult $status;
    public final ActionWithAds $actionAds;
    public final String $adsName;
    public final String $customAdId;
    public final String $scriptName;
    public final Pair[] $params;
    public final Context $context;

    public TrackAdsCoroutine(ActionAdsName actionAdsName, String str, StatusAdsResult statusAdsResult, ActionWithAds actionWithAds, String str2, String str3, String str4, Pair[] params, Context context, Continuation continuation) {
        super(2, continuation);
        this.$actionName = actionAdsName;
        this.$adPosition = str;
        this.$status = statusAdsResult;
        this.$actionAds = actionWithAds;
        this.$adsName = str2;
        this.$customAdId = str3;
        this.$scriptName = str4;
        this.$params = params;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackAdsCoroutine(this.$actionName, this.$adPosition, this.$status, this.$actionAds, this.$adsName, this.$customAdId, this.$scriptName, this.$params, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrackAdsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Bundle bundle = new Bundle();
            boolean h = IkmSdkUtils.isNetworkAvailable();
            // Network state is read once and reused for the bundle and the log line, so the two
            // always agree.
            bundle.putString("status_internet", h ? "_yes" : "_no");
            bundle.putString("action_name", this.$actionName.getValue());
            // Prefixed with an underscore, so a position of home is sent as _home.
            bundle.putString("status_Ad_position", '_' + this.$adPosition);
            bundle.putString("status_result", this.$status.getValue());
            bundle.putString("action_ads", this.$actionAds.getValue());
            String str = this.$adsName;
            // A null ad name is sent as unknown rather than left out.
            if (str == null) {
                str = "unknown";
            }
            bundle.putString("ads_name", str);
            // The custom id is added only when it has non-whitespace text, so a blank id leaves
            // the key out.
            if (!StringsKt.isBlank(this.$customAdId)) {
                bundle.putString("ads_custom_id", this.$customAdId);
            }
            String str2 = this.$scriptName;
            String str3 = "_no";
            if (!(str2 == null || StringsKt.isBlank(str2))) {
                bundle.putString("script_name", String.valueOf(this.$scriptName));
            }
            // Extra pairs are written after the fixed keys, so a pair that reuses a fixed key
            // overwrites it. A non-string part throws inside the loop, the inner catch absorbs it,
            // and the pairs already added stay in the bundle while the rest are skipped.
            if (!(this.$params.length == 0)) {
                try {
                    for (Pair pair : this.$params) {
                        bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
                    }
                } catch (Throwable t) {
                    ResultKt.createFailure(t);
                }
            }
            // Sent only when every earlier step succeeded, because a failure above jumps to the
            // outer catch and no event goes out.
            AdsTracker.send(this.$context, TrackingEventName.AD_TRACK.getValue(), bundle);
            AppLogger.log("trackingAllAds: " + this.$actionName.getValue() + "," + this.$actionAds.getValue() + "," + this.$adsName + "," + this.$status.getValue() + "," + this.$adPosition + "," + this.$customAdId + ",script_name=" + this.$scriptName + "," + (h ? "_yes" : str3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the main event failed, because this check sits outside the outer try.
        if (this.$status == StatusAdsResult.CLICKED) {
            try {
                AdsTracker.send("3943gm");
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
        // Uses a different token for impressions. At most one of these two sends runs, because
        // status holds a single value.
        if (this.$status == StatusAdsResult.IMPRESSION) {
            try {
                AdsTracker.send("yt8jck");
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that records one ad action on both AdsEventLogger channels. It builds a Bundle
 * from the action name, status, action type, position and the caller's pairs, logs it as an
 * AD_TRACK event and writes a debug summary. Then, for CLICKED or IMPRESSION statuses only, it
 * maps the action name to an ad type and sends a separate trackEvent with that type. Each stage
 * catches its own errors, so a failure in one does not stop the next.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.os.Bundle;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

import java.util.List;

public final class TrackAdsCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatusAdsResult statusResult;
    public final ActionWithAds actionWithAds;
    public final Pair[] params;
    /**
     * directionRef holds the ActionAdsName, typeRef the position string and statusRef the Context
     * passed to logEvent.
     */
    public final ActionAdsName directionRef;
    public final Context statusRef;
    public final String typeRef;

    public TrackAdsCoroutine2(ActionAdsName actionAdsName, String str, StatusAdsResult statusAdsResult, ActionWithAds actionWithAds, Pair[] keyValuePairArr, Context context, Continuation continuation) {
        super(2, continuation);
        this.directionRef = actionAdsName;
        this.typeRef = str;
        this.statusResult = statusAdsResult;
        this.actionWithAds = actionWithAds;
        this.params = keyValuePairArr;
        this.statusRef = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackAdsCoroutine2(
                this.directionRef,
                this.typeRef,
                this.statusResult,
                this.actionWithAds,
                this.params,
                this.statusRef,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackAdsCoroutine2)
                        create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        List adID;
        ResultKt.throwOnFailure(obj);
        try {
            Bundle bundle = new Bundle();
            // The result of IkmSdkUtils.h is recorded as _yes or _no under status_internet and
            // repeated at the end of the debug line.
            boolean h = IkmSdkUtils.h();
            String str3 = "_yes";
            bundle.putString("status_internet", h ? str3 : "_no");
            bundle.putString("action_name", this.directionRef.getValue());
            // The position gets an underscore prefix, so a typeRef of home becomes _home.
            bundle.putString("status_Ad_position", "_" + this.typeRef);
            bundle.putString("status_result", this.statusResult.getValue());
            bundle.putString("action_ads", this.actionWithAds.getValue());
            // Caller pairs are written after the fixed keys, so a pair that reuses a key such as
            // action_name overwrites it. Each value is cast to String. A non-String value throws,
            // which the catch below handles, and the event is then not logged.
            for (Pair keyValuePair : this.params) {
                bundle.putString((String) keyValuePair.getFirst(), (String) keyValuePair.getSecond());
            }
            AdsEventLogger.logEvent(this.statusRef, TrackingEventName.AD_TRACK.getValue(), bundle);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("trackingAllAds: ");
            stringBuilder.append(this.directionRef.getValue());
            stringBuilder.append(",");
            stringBuilder.append(this.actionWithAds.getValue());
            stringBuilder.append(",");
            stringBuilder.append(this.statusResult.getValue());
            stringBuilder.append(",");
            stringBuilder.append(this.typeRef);
            stringBuilder.append(",multi=");
            // The pairs are printed as a list after multi=.
            adID = ArraysKt.toList(this.params);
            if (!h) {
                str3 = "_no";
            }
            stringBuilder.append(adID);
            stringBuilder.append(",");
            stringBuilder.append(str3);
            str = stringBuilder.toString();
            AppLogger.log(str);
        } catch (Exception th4) {
            th4.printStackTrace();
        }
        StatusAdsResult statusAdsResult = this.statusResult;
        ActionAdsName actionAdsname = this.directionRef;
        try {
            // Only CLICKED sends this event. BANNER maps to banner, NATIVE to native, both
            // rewarded kinds to rewarded_video, OPEN and FULL to interstitial, and anything else
            // to the string null. For example, a FULL click sends ad_type interstitial.
            if (statusAdsResult == StatusAdsResult.CLICKED) {
                switch (actionAdsname) {
                    case BANNER:
                        str = "banner";
                        break;
                    case NATIVE:
                        str = "native";
                        break;
                    case REWARDED_INTERSTITIAL:
                    case REWARDED:
                        str = "rewarded_video";
                        break;
                    case OPEN:
                    case FULL:
                        str = "interstitial";
                        break;
                    default:
                        str = "null";
                        break;
                }
                // The event token is sent as given, with a one-entry map holding ad_type.
                AdsEventLogger.trackEvent("3943gm", MapsKt.toMap(new Pair[]{new Pair("ad_type", str)}));
            }
        } catch (Throwable th3) {
            // Any throwable, including one from a null action name in the switch, is wrapped and
            // discarded.
            ResultKt.createFailure(th3);
        }
        statusAdsResult = this.statusResult;
        actionAdsname = this.directionRef;
        try {
            // Uses the same mapping for IMPRESSION with a different event token. Since the status
            // holds one value, at most one of the two events is sent per run.
            if (statusAdsResult == StatusAdsResult.IMPRESSION) {
                switch (actionAdsname) {
                    case BANNER:
                        str = "banner";
                        break;
                    case NATIVE:
                        str = "native";
                        break;
                    case REWARDED_INTERSTITIAL:
                    case REWARDED:
                        str = "rewarded_video";
                        break;
                    case OPEN:
                    case FULL:
                        str = "interstitial";
                        break;
                    default:
                        str = "null";
                        break;
                }
                AdsEventLogger.trackEvent("yt8jck", MapsKt.toMap(new Pair[]{new Pair("ad_type", str)}));
            }
        } catch (Throwable th32) {
            ResultKt.createFailure(th32);
        }
        return Unit.INSTANCE;
    }
}

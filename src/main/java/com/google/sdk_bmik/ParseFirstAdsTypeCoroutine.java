package com.google.sdk_bmik;

import continuation.Continuation2;
import functional.TwoArgFunction;
import kotlintypes.ResultValue;
import kotlintypes.UnitValue;
import kotlinutil.CoroutineUtils;
import suspending.SuspendTask;
import textutil.StringUtils;

import org.json.JSONObject;

public final class ParseFirstAdsTypeCoroutine extends SuspendTask implements TwoArgFunction {

    public final JSONObject json;
    public final AdConfigState manager;

    public ParseFirstAdsTypeCoroutine(AdConfigState manager, Continuation2 continuation2, JSONObject json) {
        super(2, continuation2);
        this.json = json;
        this.manager = manager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ParseFirstAdsTypeCoroutine(manager, continuation2, json);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ParseFirstAdsTypeCoroutine) create(coroutineScope, (Continuation2) continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object AdLoadListener) {
        CoroutineUtils.throwOnFailure(AdLoadListener);
        JSONObject jSONObject = json;
        AdConfigState cVar = manager;
        Object result;
        try {
            // A null json falls back to the stored value. getString throws when the key is absent,
            // which ends in the failure result below with nothing stored.
            String str = jSONObject != null ? jSONObject.getString("first_ads_type") : null;
            if (str == null) {
                str = cVar.getFirstAdsType();
            }
            // A null or empty value stores and persists nothing. The fallback value is written
            // back unchanged.
            if (!StringUtils.isNullOrEmpty(str)) {
                cVar.setFirstAdsType(str);
                AdsDebugLogger.saveFirstAdsType(str);
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = CoroutineUtils.createFailure(th);
        }
        return new ResultValue(result);
    }
}

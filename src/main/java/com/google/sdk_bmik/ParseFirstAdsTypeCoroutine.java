/*
 * Coroutine body that sets the manager's first ads type from the first_ads_type field of a JSON
 * object and persists it through AdsDebugLogger.
 */
package com.google.sdk_bmik;

import android.text.TextUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONObject;

public final class ParseFirstAdsTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final JSONObject json;
    public final AdsManager manager;

    public ParseFirstAdsTypeCoroutine(AdsManager manager, Continuation continuation2, JSONObject json) {
        super(2, continuation2);
        this.json = json;
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ParseFirstAdsTypeCoroutine(manager, continuation2, json);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ParseFirstAdsTypeCoroutine) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object AdLoadListener) {
        ResultKt.throwOnFailure(AdLoadListener);
        JSONObject jSONObject = json;
        AdsManager cVar = manager;
        Object result;
        try {
            // With a null json, the manager's current value is used instead. A json without the
            // key makes getString throw; that becomes the failure result, and nothing is saved.
            String str = jSONObject != null ? jSONObject.getString("first_ads_type") : null;
            if (str == null) {
                str = cVar.getFirstAdsType();
            }
            // Empty values are never stored, so an empty field keeps the previous setting. With a
            // null json and a non-empty current value, that same value is set and saved again.
            if (!TextUtils.isEmpty(str)) {
                cVar.setFirstAdsType(str);
                AdsDebugLogger.saveFirstAdsType(str);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result;
    }
}

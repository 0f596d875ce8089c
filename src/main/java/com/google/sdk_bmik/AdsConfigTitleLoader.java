/*
 * Looks up a title string in a config map from inside a coroutine. The key comes from the SDK data
 * holder, and if fetching it throws, the lookup uses an empty key instead. A blank value found
 * under the key is replaced by the entry under ikn_title. Any exception during the lookup makes
 * the result null instead of propagating.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;

import java.util.HashMap;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Result;

public final class AdsConfigTitleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument.
     */
    public Object scope;
    public final HashMap config;

    public AdsConfigTitleLoader(HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.config = hashMap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdsConfigTitleLoader adsConfigUserTitle = new AdsConfigTitleLoader(this.config, continuation);
        adsConfigUserTitle.scope = value;
        return adsConfigUserTitle;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdsConfigTitleLoader) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        HashMap config = this.config;
        // Returned in place of a captured failure, so callers see null rather than an exception.
        Object fallback = null;
        Object title;
        if (config != null) {
            try {
                SDKDataHolder.FFun holder = SDKDataHolder.FFun.INSTANCE;
                Object titleKey;
                try {
                    titleKey = holder.getCTtKey();
                } catch (Throwable e) {
                    // A thrown key lookup is wrapped as a Result.Failure, so the check below turns
                    // it into a null key instead of aborting.
                    titleKey = ResultKt.createFailure(e);
                }
                String key = (String) (titleKey instanceof Result.Failure ? null : titleKey);
                // A null key is replaced by the empty string, so the map lookup still runs.
                String value = (String) config.get(key == null ? "" : key);
                title = value;
                if (title != null) {
                    // A blank keyed title falls back to the default one.
                    if (StringsKt.isBlank(value)) {
                        title = (String) config.get("ikn_title");
                    }
                } else {
                    // When there is no entry under the key, the result is null; ikn_title is read
                    // only for a value that is present but blank.
                    title = null;
                }
            } catch (Throwable e) {
                // A ClassCastException from a non-String value, or any other throw, is captured
                // here and mapped to null on return.
                title = ResultKt.createFailure(e);
            }
        } else {
            title = null;
        }
        return !(title instanceof Result.Failure) ? title : fallback;
    }
}

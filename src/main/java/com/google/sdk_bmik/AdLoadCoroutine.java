/*
 * Coroutine body that starts one ad load. The coroutine machinery calls create to get a fresh
 * instance bound to the same AdLoader, then invokeSuspend builds a default AdRequest and calls
 * loadAd. The body never suspends, so it finishes in one step and returns Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdLoadCoroutine(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdLoadCoroutine(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdLoadCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so loadAd runs only on a normal
        // start.
        ResultKt.throwOnFailure(result);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

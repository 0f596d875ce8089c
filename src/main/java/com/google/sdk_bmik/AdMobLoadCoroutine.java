/*
 * Runs a single ad load inside a coroutine. The lambda carries an AdLoader, and create copies it
 * into each new instance. invokeSuspend sends one plain AdRequest built with no extra options and
 * completes at once with Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AdMobLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader loader;

    public AdMobLoadCoroutine(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdMobLoadCoroutine(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdMobLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Uses the standard AdRequest builder rather than the Ad Manager one; the load outcome is
        // delivered to the listeners the AdLoader was built with.
        this.loader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

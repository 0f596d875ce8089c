/*
 * Coroutine body, written as a SuspendLambda, that asks the held AdLoader to load with a default
 * AdMob AdRequest when it runs, then finishes with Unit.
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

public final class AdMobLoadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdMobLoadCoroutine2(AdLoader adLoader, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // completion continuation.
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the copy keeps the same AdLoader.
        return new AdMobLoadCoroutine2(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdMobLoadCoroutine2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before any load request is built.
        ResultKt.throwOnFailure(result);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

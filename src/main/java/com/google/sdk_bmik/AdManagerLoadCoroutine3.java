/*
 * Coroutine body, written as a SuspendLambda, that starts one ad load when it runs: it asks the
 * held AdLoader to load with a default Ad Manager request and then finishes with Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AdManagerLoadCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdManagerLoadCoroutine3(AdLoader adLoader, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // completion continuation.
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored, and each new continuation gets its own instance holding
        // the same AdLoader.
        return new AdManagerLoadCoroutine3(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdManagerLoadCoroutine3) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no load starts in that case.
        ResultKt.throwOnFailure(result);
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

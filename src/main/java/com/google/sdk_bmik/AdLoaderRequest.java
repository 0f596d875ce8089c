/*
 * Coroutine body that builds a default AdRequest and hands it to the stored AdLoader, so an ad
 * load can be started from a coroutine scope. invoke creates a fresh instance bound to the given
 * continuation and runs invokeSuspend once. The body has no suspension points, so it finishes in
 * one step with Unit.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdLoaderRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdLoader loader;

    public AdLoaderRequest(AdLoader loader, Continuation completion) {
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdLoaderRequest(loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdLoaderRequest) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so no load is started in that case.
        ResultKt.throwOnFailure(obj);

        AdRequest request = new AdRequest.Builder().build();
        loader.loadAd(request);

        return Unit.INSTANCE;
    }
}

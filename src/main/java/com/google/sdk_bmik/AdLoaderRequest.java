package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import basics.Unit;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineUtils;
import lambdas.SuspendLambda;

/**
 * Coroutine body that starts one load on the given AdLoader and returns once loadAd returns.
 * Results arrive through the listeners the loader was built with.
 */
public final class AdLoaderRequest extends SuspendLambda implements Function2 {

    public final AdLoader loader;

    public AdLoaderRequest(AdLoader loader, Continuation2 completion) {
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new AdLoaderRequest(loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdLoaderRequest) create((CoroutineScope) p1, (Continuation2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);

        // A fresh default request with no extras is built on each run.
        AdRequest request = new AdRequest.Builder().build();
        loader.loadAd(request);

        return Unit.INSTANCE;
    }
}

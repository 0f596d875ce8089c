/*
 * Wraps one Google Mobile Ads loader call in a Kotlin coroutine body: create copies the task for a
 * new continuation, invoke builds and runs that copy, and invokeSuspend sends a single request
 * built from an empty Ad Manager request builder.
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

public final class AdLoaderRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader loader;

    public AdLoaderRequestTask(final AdLoader adLoader, final Continuation continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new AdLoaderRequestTask(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a fresh copy, so the loader is shared but no per-run state is
        // kept.
        return ((AdLoaderRequestTask) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows a failure passed in as the resume value before any request is sent.
        ResultKt.throwOnFailure(o);
        loader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one AdLoader request in a coroutine body so that a caller can launch it on a chosen
 * dispatcher. Each run builds a new default AdManagerAdRequest and starts the load.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoadAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public LoadAdCoroutine(AdLoader adLoader, Continuation continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // create copies the loader into a new instance bound to the given continuation, and invoke
        // runs that copy at once.
        return new LoadAdCoroutine(this.adLoader, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failure, before any request is sent.
        ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

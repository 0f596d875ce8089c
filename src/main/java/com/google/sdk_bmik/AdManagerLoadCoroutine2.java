/*
 * Wraps one Ad Manager ad load in a Kotlin suspend lambda. A caller launches it in a coroutine,
 * and invoke builds a fresh instance through create that carries the same AdLoader. invokeSuspend
 * then sends one request built with default options and returns Unit without suspending.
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

public final class AdManagerLoadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader loader;

    public AdManagerLoadCoroutine2(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdManagerLoadCoroutine2(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdManagerLoadCoroutine2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the resumed result, so no load starts after a failed
        // resume.
        ResultKt.throwOnFailure(result);
        this.loader.loadAd(new AdManagerAdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}

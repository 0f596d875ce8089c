/*
 * Coroutine body that asks an Ad Manager ad loader for a batch of ads using a new, empty Ad
 * Manager request. create copies the loader and count into a new instance for each continuation.
 * invoke builds that instance and runs invokeSuspend at once, which issues the load and completes
 * without suspending.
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

public final class AdManagerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;
    /**
     * Number of ads requested in the single loadAds call.
     */
    public final int adCount;

    public AdManagerLoadCoroutine(AdLoader adLoader, int adCount, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
        this.adCount = adCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdManagerLoadCoroutine(this.adLoader, this.adCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdManagerLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value holds a failure, so a failed resumption never reaches the
        // load call.
        ResultKt.throwOnFailure(obj);
        this.adLoader.loadAds(new AdManagerAdRequest.Builder().build(), this.adCount);
        return Unit.INSTANCE;
    }
}

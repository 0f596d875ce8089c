/*
 * Coroutine body that refreshes the repository's in-memory full-ads caches from the DAO. It stores
 * the current time paired with the loaded FullAdsDto in interFloorCache. It then puts the same DTO
 * into fullAdsCache, so both fields come from one database read.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FullAdsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository controller;

    public FullAdsSaver(AdsConfigRepository controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FullAdsSaver(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FullAdsSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdsConfigRepository controller = this.controller;
        // The timestamp is taken just before the DAO read, because Java evaluates the pair's
        // arguments left to right.
        controller.interFloorCache = new Pair(new Long(System.currentTimeMillis()), ((AdsDaoImpl) controller.commonFileDao).getFullAdsDto());
        AdsConfigRepository controller2 = this.controller;
        Pair pair = controller2.interFloorCache;
        // Read back from the pair instead of querying again, so fullAdsCache and interFloorCache
        // cannot disagree.
        controller2.fullAdsCache = (FullAdsDto) pair.getSecond();
        pair.getClass();
        return Unit.INSTANCE;
    }
}

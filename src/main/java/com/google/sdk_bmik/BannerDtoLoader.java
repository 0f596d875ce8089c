/*
 * Fetches the banner ad configuration for one screen as a coroutine body, with a per-screen cache
 * held in the repository's screen-name map. Each cache entry pairs its fetch time with the DTO. A
 * fresh entry is returned as is; otherwise the DAO is queried and a non-null result replaces the
 * entry, stamped with the current time. A null DAO result or any exception returns null and leaves
 * the cache unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BannerAdsDto;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.DebugLog;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;

public final class BannerDtoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsRepository repo;
    public final String screenName;

    public BannerDtoLoader(AdsRepository adsRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.repo = adsRepository;
        this.screenName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerDtoLoader(this.repo, this.screenName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerDtoLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair keyValuePair = (Pair) AdsRepository.getScreenNameMap(this.repo).get(this.screenName);
        // Cached entries are reused for 50 seconds
        if (keyValuePair != null && System.currentTimeMillis() - ((Number) keyValuePair.getFirst()).longValue() < 50000) {
            DebugLog.log("cache_cache getBannerDto screen=", this.screenName, ":use cache");
            return keyValuePair.getSecond();
        }
        try {
            BannerAdsDto bannerAdsDto = ((AdsDaoImpl) AdsRepository.getCommonFileDao(this.repo)).getBannerDto(this.screenName);
            if (bannerAdsDto == null) {
                return null;
            }
            // The stale entry is overwritten only on a successful read, so a failed read never
            // caches null.
            AdsRepository.getScreenNameMap(this.repo).put(this.screenName, new Pair(System.currentTimeMillis(), bannerAdsDto));
            return bannerAdsDto;
        } catch (Exception unused) {
            return null;
        }
    }
}

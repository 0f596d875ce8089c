package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

/**
 * Coroutine body that rereads the full-ads config and refreshes both of the repository's caches
 * from that single read.
 */
public final class FullAdsSaver extends e8.h_2 implements j8.d_2 {
    public final AdsConfigRepository controller;

    public FullAdsSaver(AdsConfigRepository controller, c8.d_2 continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        return new FullAdsSaver(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FullAdsSaver) create((u8.z_2) obj, (c8.d_2) obj2)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        AdsConfigRepository controller = this.controller;
        // The timestamp is taken before the DAO read. The pair must be stored first because
        // fullAdsCache is taken from it next, so both caches always hold the same DTO.
        controller.interFloorCache = new y7.h_2(new Long(System.currentTimeMillis()), ((AdsDaoImpl) controller.commonFileDao).getFullAdsDto());
        AdsConfigRepository controller2 = this.controller;
        y7.h_2 pair = controller2.interFloorCache;
        controller2.fullAdsCache = (FullAdsDto) pair.b;
        pair.getClass();
        return y7.w_2.a;
    }
}

package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class AdLoadCoroutine extends e8.h_2 implements j8.d_2 {
    public final AdLoader adLoader;

    public AdLoadCoroutine(AdLoader adLoader, c8.d_2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new AdLoadCoroutine(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdLoadCoroutine) this.create(scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return y7.w_2.a;
    }
}

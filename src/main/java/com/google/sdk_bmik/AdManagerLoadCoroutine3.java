package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Starts one load on the given AdLoader, using an AdManagerAdRequest instead of a plain AdRequest.
 */
public final class AdManagerLoadCoroutine3 extends e8.h_2 implements j8.d_2 {
    public final AdLoader adLoader;

    public AdManagerLoadCoroutine3(AdLoader adLoader, c8.d_2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new AdManagerLoadCoroutine3(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdManagerLoadCoroutine3) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        // A fresh request with no extras is built on every run.
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return y7.w_2.a;
    }
}

package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Starts one load on the given AdLoader with a plain AdRequest. Results reach whatever listeners
 * the loader was built with.
 */
public final class AdMobLoadCoroutine2 extends e8.h_2 implements j8.d_2 {
    public final AdLoader adLoader;

    public AdMobLoadCoroutine2(AdLoader adLoader, c8.d_2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new AdMobLoadCoroutine2(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdMobLoadCoroutine2) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        // A fresh request with no extras is built on every run.
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return y7.w_2.a;
    }
}

package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Coroutine body that requests adCount Ad Manager ads through one AdLoader.
 */
public final class AdManagerLoadCoroutine extends e8.h_2 implements j8.d_2 {
    public final AdLoader adLoader;
    public final int adCount;

    public AdManagerLoadCoroutine(AdLoader adLoader, int adCount, c8.d_2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
        this.adCount = adCount;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        // A restarted run keeps the same loader and count.
        return new AdManagerLoadCoroutine(this.adLoader, this.adCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdManagerLoadCoroutine) create((u8.z_2) obj, (c8.d_2) obj2)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        // A fresh request with no targeting or extras is built on every run.
        this.adLoader.loadAds(new AdManagerAdRequest.Builder().build(), this.adCount);
        return y7.w_2.a;
    }
}

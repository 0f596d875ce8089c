package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Coroutine body that starts one AdMob load with a default AdRequest. The result reaches the
 * loader's own listener, so only the unit value is returned.
 */
public final class AdMobLoadCoroutine extends e8.h_2 implements j8.d_2 {
    public final AdLoader loader;

    public AdMobLoadCoroutine(AdLoader adLoader, c8.d_2 continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        // Each instance shares the same loader, and the scope value passed in is not kept.
        return new AdMobLoadCoroutine(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdMobLoadCoroutine) create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        this.loader.loadAd(new AdRequest.Builder().build());
        return y7.w_2.a;
    }
}

package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Ad Manager counterpart of AdMobLoadCoroutine. It builds a default AdManagerAdRequest, starts the
 * load and returns unit. Results arrive on the loader's listener.
 */
public final class AdManagerLoadCoroutine2 extends e8.h_2 implements j8.d_2 {
    public final AdLoader loader;

    public AdManagerLoadCoroutine2(AdLoader adLoader, c8.d_2 continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        // Each create makes a fresh instance sharing the loader, and the scope value passed in is
        // dropped.
        return new AdManagerLoadCoroutine2(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdManagerLoadCoroutine2) create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        this.loader.loadAd(new AdManagerAdRequest.Builder().build());
        return y7.w_2.a;
    }
}

package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Coroutine body that issues one load on the given AdLoader.
 */
public final class AdLoaderRequestTask extends e8.h_2 implements j8.d_2 {
    public final AdLoader loader;

    public AdLoaderRequestTask(final AdLoader adLoader, final c8.d_2 continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final c8.d_2 create(final Object o, final c8.d_2 continuation) {
        return new AdLoaderRequestTask(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdLoaderRequestTask) this.create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        y5.e_2.G0(o);
        // A new, empty AdManagerAdRequest is built on each run. Load results arrive through the
        // listeners set on the AdLoader, not through this return value.
        loader.loadAd(new AdManagerAdRequest.Builder().build());
        return y7.w_2.a;
    }
}

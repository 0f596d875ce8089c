package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

public final class DataInitSuccessCoroutine extends e8.h_2 implements j8.d_2 {
    public final AdsManager owner;

    public DataInitSuccessCoroutine(AdsManager adsManager, c8.d_2 continuation) {
        super(2, continuation);
        this.owner = adsManager;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new DataInitSuccessCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance for every invocation, so no state carries over between
        // runs.
        return ((DataInitSuccessCoroutine) create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        CommonAdsAction listener = this.owner.getOnDataInitSuccessListener();
        // The listener and its action are both optional. If either is null, nothing runs and the
        // coroutine still completes normally.
        if (listener != null) {
            Function0<y7.w_2> action = listener.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return y7.w_2.a;
    }
}

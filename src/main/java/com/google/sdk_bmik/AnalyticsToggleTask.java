package com.google.sdk_bmik;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class AnalyticsToggleTask extends e8.h_2 implements j8.d_2 {
    public final AdsManager configManager;

    public AnalyticsToggleTask(AdsManager adsManager, c8.d_2 continuation) {
        super(2, continuation);
        this.configManager = adsManager;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        return new AnalyticsToggleTask(this.configManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalyticsToggleTask) create((u8.z_2) obj, (c8.d_2) obj2)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resultValue;
        y5.e_2.G0(obj);
        AdsManager adsManager = this.configManager;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = adsManager.firebaseRemoteConfig;
            // A null remote config is logged as false instead of failing.
            AdsDebugLogger.log("key_cmp_request_enable", firebaseRemoteConfig != null ? firebaseRemoteConfig.getBoolean("key_cmp_request_enable") : false);
            resultValue = y7.w_2.a;
        } catch (Throwable th) {
            // Any Throwable from reading the key is caught and not rethrown. It ends up in the
            // returned wrapper.
            resultValue = y5.e_2.c0(th);
        }
        return new y7.j_2(resultValue);
    }
}

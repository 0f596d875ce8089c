/*
 * Acts as a one-shot 10-second timeout for remote config. Ticks do nothing. On finish, the
 * manager's success listener, if set, is called with false and then cleared, so this timer cannot
 * fire it again.
 */
package com.google.sdk_bmik;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigTimer extends CountDownTimer {
    public final AdsManager controller;

    public RemoteConfigTimer(AdsManager adConfigState) {
        super(10000L, 10000L);
        this.controller = adConfigState;
    }

    @Override
    public final void onFinish() {
        String str = "CoreController_ RemoteConfig timer onFinish";
        AppLogger.log(str);
        Function1 onDataGetSuccessListener = this.controller.getOnDataGetSuccessListener();
        if (onDataGetSuccessListener != null) {
            onDataGetSuccessListener.invoke(false);
        }
        this.controller.setOnDataGetSuccessListener(null);
    }

    @Override
    public final void onTick(long j) {
    }
}

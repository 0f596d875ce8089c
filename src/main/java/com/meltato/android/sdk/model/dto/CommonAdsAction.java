package com.meltato.android.sdk.model.dto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action the SDK runs once an event has happened (for example when its ad data is ready).
 */
public final class CommonAdsAction {
    private final Function0<Unit> action;

    public CommonAdsAction(Function0<Unit> action) {
        this.action = action;
    }

    public Function0<Unit> getAction() {
        return this.action;
    }
}

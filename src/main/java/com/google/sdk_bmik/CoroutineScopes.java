package com.google.sdk_bmik;

import kotlinx.coroutines.CoroutineScope;

/**
 * Another name for the SDK's coroutine scope, {@link AdsSdkConfig#scope}, under which
 * interstitial tracking is launched.
 */
public final class CoroutineScopes {
    public static final CoroutineScope trackingScope = AdsSdkConfig.scope;

    private CoroutineScopes() {
    }
}

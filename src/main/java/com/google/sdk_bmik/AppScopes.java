package com.google.sdk_bmik;

import kotlinx.coroutines.CoroutineScope;

/**
 * Another name for the SDK's coroutine scope, {@link AdsSdkConfig#scope}, under which banner and
 * app-open tracking is launched.
 */
public final class AppScopes {
    public static final CoroutineScope trackingScope = AdsSdkConfig.scope;

    private AppScopes() {
    }
}

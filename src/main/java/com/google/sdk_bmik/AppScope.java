package com.google.sdk_bmik;

import kotlinx.coroutines.CoroutineScope;

/**
 * Another name for the SDK's coroutine scope, {@link AdsSdkConfig#scope}, under which app-open
 * tracking is launched.
 */
public final class AppScope {
    public static final CoroutineScope scope = AdsSdkConfig.scope;

    private AppScope() {
    }
}

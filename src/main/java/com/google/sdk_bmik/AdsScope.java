package com.google.sdk_bmik;

import kotlinx.coroutines.CoroutineScope;

/**
 * Another name for the SDK's coroutine scope, {@link AdsSdkConfig#scope}, under which load
 * tracking is launched.
 */
public final class AdsScope {
    public static final CoroutineScope instance = AdsSdkConfig.scope;

    private AdsScope() {
    }
}

package com.google.sdk_bmik;

import kotlinx.coroutines.CoroutineScope;

/**
 * Another name for the SDK's coroutine scope, {@link AdsSdkConfig#scope}, under which banner and
 * native tracking is launched.
 */
public final class BackgroundDispatcher {
    public static final CoroutineScope scope = AdsSdkConfig.scope;

    private BackgroundDispatcher() {
    }
}

package com.google.sdk_bmik

/**
 * The SDK's process state under the name the open-ad code uses: [AppStateHolder].
 */
typealias SdkUtils = AppStateHolder

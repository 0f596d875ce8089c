package com.google.sdk_bmik

/**
 * The SDK's application class under the name the start-up code uses: [ads2.AppContextHolder].
 */
typealias SdkApplication = ads2.AppContextHolder

package nativead

/** The load callback that a native-banner preload hands on: the SDK's [listener.AdsLoadCallback]. */
typealias NativeAdCallback = listener.AdsLoadCallback

package com.google.sdk_bmik;

/**
 * Load result of an app-open ad request. onAdsLoaded and onAdsLoadFail are the two outcomes; the
 * other methods are the same outcomes under the names some loaders call.
 */
public interface AdInstance {
    default void onAdsLoaded() {
    }

    default void onAdsLoadFail(boolean flag) {
    }

    /** The outcome as a flag: true when an ad is loaded (or already held). */
    default void onResult(boolean loaded) {
        if (loaded) {
            onAdsLoaded();
        } else {
            onAdsLoadFail(false);
        }
    }

    default void onLoadResult(boolean loaded) {
        onResult(loaded);
    }

    default void onLoadSuccess() {
        onAdsLoaded();
    }

    /** A load step failed; the flag is the caller's. */
    default void onLoadFinished(boolean flag) {
        onAdsLoadFail(flag);
    }

    default void onDone() {
        onAdsLoaded();
    }

    default void onCompleted() {
        onAdsLoaded();
    }

    default void onComplete() {
        onAdsLoaded();
    }

    default void onComplete(boolean flag) {
        onAdsLoadFail(flag);
    }

    /** A load step finished without an outcome for this listener. */
    default void onEvent() {
    }

    default void onLoaded() {
        onAdsLoaded();
    }

    default void onAdLoaded() {
        onAdsLoaded();
    }

    default void onFailed(boolean flag) {
        onAdsLoadFail(flag);
    }

    default void onAdLoadFailed(boolean flag) {
        onAdsLoadFail(flag);
    }

    default void onLoadFailed(boolean flag) {
        onAdsLoadFail(flag);
    }

    default void onLoadFailure(boolean flag) {
        onAdsLoadFail(flag);
    }
}

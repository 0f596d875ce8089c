/*
 * Reacts to the result of a banner load. On success it hides the optional view and tells the
 * optional load listener. On failure it hides the view and the container, logs the failure and
 * runs onFailed.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import listener.AdsLoadCallback;

public final class BannerAdCallback implements AdLoadListener {
    public final View view;
    public final ViewGroup container;
    public final Function0 onFailed;
    public final AdsLoadCallback listener;

    public BannerAdCallback(
            View view,
            ViewGroup container,
            Function0 onFailed,
            AdsLoadCallback listener
    ) {
        this.view = view;
        this.container = container;
        this.onFailed = onFailed;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(boolean isAdFacade) {
        View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        AdsLoadCallback loadListener = this.listener;
        if (loadListener != null) {
            loadListener.onAdsLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(boolean isAdFacade) {
        View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // Unlike view and listener, container is used without a null check, so it must be non-null
        // when a failure arrives.
        this.container.setVisibility(View.GONE);

        AppLogger.logError("CoreController_ onAdBannerFailed");
        // A failure is reported only through onFailed; the load listener gets no failure call from
        // this class.
        this.onFailed.invoke();
    }
}

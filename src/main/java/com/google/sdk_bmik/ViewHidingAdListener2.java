/*
 * Load listener that reports the result to a layout show listener and a load callback, then hides
 * views. A success hides only the optional hideView. A failure hides it as well and also sets the
 * container to GONE.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import listener.AdsLoadCallback;
import kotlin.ResultKt;

public final class ViewHidingAdListener2 implements AdLoadListener {
    public final AdsLoadCallback callback;
    public final CustomLayoutShowListener adHolder;
    public final ViewGroup containerView;
    public final View hideView;

    public ViewHidingAdListener2(CustomLayoutShowListener customLayoutShowListener, AdsLoadCallback widgetAdsLoadCallback, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.adHolder = customLayoutShowListener;
        this.callback = widgetAdsLoadCallback;
        // The third constructor argument is the view hidden on both success and failure; the
        // fourth is the container, hidden only on failure.
        this.hideView = viewGroup;
        this.containerView = viewGroup2;
    }

    @Override
    public final void onAdFailedToLoad(boolean show) {
        this.adHolder.onShowFailed(show);
        this.callback.onAdsLoadFail();
        // Any exception from hiding the views is caught and dropped; the two failure callbacks
        // above have already run either way.
        try {
            View view = this.hideView;
            ViewGroup viewGroup = this.containerView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // Unlike hideView, the container is not null-checked; a null container throws here and
            // the catch swallows it, with hideView already hidden.
            viewGroup.setVisibility(View.GONE);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoaded(boolean show) {
        this.adHolder.onShowed(show);
        this.callback.onAdsLoaded();
        View view = this.hideView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}

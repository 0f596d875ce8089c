/*
 * Connects one native widget ad request to its outcome. The constructor captures every object
 * needed either to show the ad or to replace it. Only one of the two callbacks then uses that set.
 * A failed load passes the whole set to NativeAdsManager.loadBackupNativeAdsAlt as a fallback. A
 * successful load asks the manager's controller to show the widget in the captured container. No
 * field changes after construction.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import listener.AdsLoadCallback;
import listeners.WidgetAdsCallback;

public final class AdLoadCallback implements AdLoadListener {
    public final ViewHidingAdListener2 adHolder;
    public final NativeAdsManager adsManager;
    public final Context context;
    public final ForwardingAdsListener layoutConfig;
    public final String placement;
    public final AdsLoadCallback adListener;
    public final CustomLayoutShowListener viewOptions;
    public final ViewGroup container;
    public final String screenName;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final AdsDetail adDetail;

    /**
     * All twelve references are stored as given without null checks, so a null here only matters
     * when a callback passes it on.
     */
    public AdLoadCallback(NativeAdsManager nativeAdsManager, Context context, ForwardingAdsListener adsLayoutConfig, String str, AdsLoadCallback adsLoadCallback, CustomLayoutShowListener adsViewOptions, ViewGroup viewGroup, String str2, IkmWidgetAdLayout ikmWidgetAdLayout, IkmWidgetAdView ikmWidgetAdView, ViewHidingAdListener2 adsHolder, AdsDetail adsDetail) {
        this.adsManager = nativeAdsManager;
        this.context = context;
        this.layoutConfig = adsLayoutConfig;
        this.placement = str;
        this.adListener = adsLoadCallback;
        this.viewOptions = adsViewOptions;
        this.container = viewGroup;
        this.screenName = str2;
        this.adLayout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.adHolder = adsHolder;
        this.adDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The boolean argument is ignored. The fallback gets the same context, container, layout,
        // views, placement, screen name and listeners as the original request, so it targets the
        // same container.
        NativeAdsManager.loadBackupNativeAdsAlt(
                this.context,
                this.container,
                this.layoutConfig,
                this.viewOptions,
                this.adHolder,
                this.adListener,
                this.adDetail,
                this.adsManager,
                this.adLayout,
                this.adView,
                this.placement,
                this.screenName);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // Showing goes through the controller from getAdManagerController. Each show gets a new
        // NativeAdLoggingListener built from placement and adHolder, and the boolean argument is
        // again unused.
        this.adsManager
                .getAdManagerController()
                .showWidgetAds(
                        this.context,
                        this.container,
                        this.placement,
                        this.screenName,
                        this.adLayout,
                        this.adView,
                        this.adDetail,
                        this.layoutConfig,
                        new NativeAdLoggingListener(this.placement, this.adHolder));
    }
}

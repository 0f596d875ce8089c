/*
 * Shared state for app-open ads, with the loading itself left to a subclass through loadAd. It
 * holds a weak context reference, the loaded ad, one list of loaded items, and flags for loading,
 * load requested, showing and shown. setShowing and setShown each post a 60-second task on the
 * lazily created main handler when turned on, and cancel that task when turned off. isAdAvailable,
 * isReady and loadAdDefault all end in the subclass's loadAd, and the static helpers pass false.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.os.Handler;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import listener.AdRequestListener;
import logging.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseOpenAds {
    public AdRequestListener adListener;
    /**
     * A weak reference, so holding this object does not keep the Context alive.
     */
    public final WeakReference<Context> contextRef;
    public AdInstance loadedAd;
    public boolean loading;
    public boolean loadRequested;
    public final ArrayList<OpenAdsLoadedItem> pending;
    /** The pending list, under the name the load listeners use. */
    public final ArrayList<OpenAdsLoadedItem> loadedAds;
    public boolean showing;
    public boolean shown;
    public String tag;
    public final Lazy handlerLazy;
    public final RetryRunnable autoCloseRunnable;
    public final ShowTimeoutTask hideRunnable;

    public BaseOpenAds(WeakReference context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.contextRef = context;
        this.tag = "";
        this.pending = new ArrayList();
        // This is the same list object, not a copy, so pending, loadedAds and both list getters
        // all see one set of items.
        this.loadedAds = this.pending;
        this.hideRunnable = new ShowTimeoutTask(this);
        // The handler is created on the first getHandler call, not here, from MainHandlerProvider.
        this.handlerLazy = LazyKt.lazy(MainHandlerProvider.INSTANCE);
        this.autoCloseRunnable = new RetryRunnable(this);
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setShowing(boolean showing) {
        DebugLog.log("BaseOpenAds Open ads: set isAdsShowing=", showing);
        if (showing) {
            // Removing before posting keeps at most one hideRunnable queued, so calling
            // setShowing(true) twice restarts the 60000 ms window instead of queuing two runs.
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.hideRunnable);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.hideRunnable, 60000);
            }
        } else {
            // Turning the flag off only cancels the pending run, and the field is written after
            // the handler work.
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.hideRunnable);
            }
        }
        this.showing = showing;
    }

    /**
     * Works like setShowing but with autoCloseRunnable, and the two timers are independent of each
     * other.
     */
    public final void setShown(boolean shown) {
        DebugLog.log("BaseOpenAds Open ads: set isAdsShowing=", shown);
        if (shown) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.autoCloseRunnable);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.autoCloseRunnable, 60000);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.autoCloseRunnable);
            }
        }
        this.shown = shown;
    }

    public static boolean loadAdDefault(BaseOpenAds baseOpenAds) {
        return baseOpenAds.loadAd(false);
    }

    public final AdRequestListener getAdListener() {
        return this.adListener;
    }

    public final void clearLoadRequested() {
        this.loadRequested = false;
    }

    // True while less than the given number of hours has passed since the timestamp
    public static boolean isFresh(long hours, long timestamp) {
        // Example: with hours 4 and a timestamp 3 hours old, 10,800,000 < 14,400,000, so the
        // result is true. The product is computed in long.
        return new Date().getTime() - timestamp < hours * 3600000;
    }

    public final boolean getShowing() {
        return this.showing;
    }

    /**
     * Subclasses decide availability here, and every availability helper in this class delegates
     * to it.
     */
    public abstract boolean loadAd(boolean flag);

    /** Whether a loaded ad can be shown now (see {@link #loadAd(boolean)}). */
    public boolean isAdAvailable(boolean flag) {
        return loadAd(flag);
    }

    /** The loaded ads, as the Ad Manager loader names the pending list. */
    public final ArrayList<OpenAdsLoadedItem> loadedAds() {
        return pending;
    }

    public static boolean isReady(BaseOpenAds ads) {
        return ads.isAdAvailable(false);
    }

    public final boolean isLoading() {
        return loading;
    }

    /** Set while a bid load runs, so that a priority-0 ad does not count as available. */
    public final void setLoadingFlag(boolean loading) {
        // Writes the same field as setLoading.
        this.loading = loading;
    }

    /** The listener of the first load. */
    public final AdInstance getOpenAdsCallback() {
        return loadedAd;
    }

    public static boolean isAdAvailable(BaseOpenAds ads) {
        return ads.isAdAvailable(false);
    }

    public final boolean isShown() {
        return shown;
    }

    /** The listener of the first load, as the open-ads controller hands it on. */
    public final AdInstance getLoadListener() {
        return loadedAd;
    }

    public final ArrayList<OpenAdsLoadedItem> getPending() {
        return this.pending;
    }

    public final AdInstance getLoadedAd() {
        return this.loadedAd;
    }
}

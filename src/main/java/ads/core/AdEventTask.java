package ads.core;

/**
 * Runs one ad event on whatever thread executes it. The constructor takes the callback and ad
 * first and the type last, which differs from the field order.
 */
public final class AdEventTask implements Runnable {
    public final int type;
    public final callbacks.AdCallback callback;
    public final u1.c_2 ad;

    public AdEventTask(callbacks.AdCallback adCallback, u1.c_2 chartboostInterstitial, int i) {
        this.type = i;
        this.callback = adCallback;
        this.ad = chartboostInterstitial;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        u1.c_2 chartboostInterstitial = this.ad;
        callbacks.AdEventCallback adEventCallback = this.callback;
        // type selects which callback event is dispatched
        switch (i) {
            case 0:
                r5.a_2.j(adEventCallback, "$callback");
                r5.a_2.j(chartboostInterstitial, "$ad");
                adEventCallback.onAdShown(new events.AdShownEvent(chartboostInterstitial), new events.ShowReason(2));
                return;
            case 1:
                r5.a_2.j(adEventCallback, "$callback");
                r5.a_2.j(chartboostInterstitial, "$ad");
                adEventCallback.onAdShown(new events.AdShownEvent(chartboostInterstitial), new events.ShowReason(6));
                return;
            // Any type other than 0 or 1 reaches this branch, so an unrecognised value is reported
            // as a load event rather than rejected.
            default:
                r5.a_2.j(adEventCallback, "$callback");
                r5.a_2.j(chartboostInterstitial, "$ad");
                adEventCallback.onAdLoaded(new events.AdLoadedEvent(chartboostInterstitial), new events.LoadReason(5));
                return;
        }
    }
}

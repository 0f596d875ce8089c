/*
 * Reacts to both the failure and the ready events by starting the same request again, calling
 * startRequest on the stored manager with the stored id and listener. The failure code passed to
 * onFailed is not used.
 */
package com.google.sdk_bmik;

import billing.PurchaseManager;
import listener.AdsActionListener;

public final class RetryCallback implements AdEventListener {
    /**
     * The manager whose startRequest is called again on each event.
     */
    public final PurchaseManager manager;
    public final String adsId;
    public final AdsActionListener listener;

    public RetryCallback(PurchaseManager purchaseManager, String str, AdsActionListener adsActionListener) {
        this.manager = purchaseManager;
        this.adsId = str;
        this.listener = adsActionListener;
    }

    @Override
    public final void onFailed(int i) {
        PurchaseManager manager = this.manager;
        String adsUnit = this.adsId;
        AdsActionListener adsActionListener = this.listener;
        int flag = PurchaseManager.stateFlag;
        manager.startRequest(adsUnit, adsActionListener);
    }

    @Override
    public final void onReady() {
        PurchaseManager manager = this.manager;
        String adsUnit = this.adsId;
        AdsActionListener adsActionListener = this.listener;
        int flag = PurchaseManager.stateFlag;
        manager.startRequest(adsUnit, adsActionListener);
    }
}

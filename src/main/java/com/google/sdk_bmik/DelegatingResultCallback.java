/*
 * Forwards results from a DataCallback source to another listener. List results go through the
 * purchase manager's coroutine scope, and text results go through the manager's deliverText.
 */
package com.google.sdk_bmik;

import java.util.List;

import billing.PurchaseManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DelegatingResultCallback implements DataCallback {
    public final DataCallback listener;
    public final PurchaseManager store;

    public DelegatingResultCallback(DataCallback dataCallback, PurchaseManager purchaseManager) {
        this.listener = dataCallback;
        this.store = purchaseManager;
    }

    @Override
    public final void onListReceived(List list) {
        // A null list, a null listener or a manager without a client drops the result silently,
        // and no fallback call is made.
        if (list != null) {
            DataCallback dataCallback = this.listener;
            if (dataCallback != null) {
                PurchaseManager purchaseManager = this.store;
                if (purchaseManager.client != null) {
                    ListDeliveryTask task = new ListDeliveryTask(dataCallback, list, null);
                    // ListDeliveryTask runs in the manager's scope with default start, so
                    // onListReceived returns before the listener receives the list.
                    BuildersKt.launch(purchaseManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
            }
        }
    }

    @Override
    public final void onTextReceived(String str) {
        // No null checks are made here; handling of a null listener or text is left to
        // deliverText.
        this.store.deliverText(str, this.listener);
    }
}

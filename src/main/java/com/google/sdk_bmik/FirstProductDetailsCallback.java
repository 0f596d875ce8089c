/*
 * Adapts a DataCallback that returns either a list or a text to a ProductCallback that expects a
 * single product. A list yields its first element, and a text yields an error.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import listener.ProductCallback;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FirstProductDetailsCallback implements DataCallback {
    public final ProductCallback callback;

    public FirstProductDetailsCallback(ProductCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onListReceived(List listData) {
        ProductCallback callback = this.callback;
        // With no ProductCallback, both kinds of result are dropped.
        if (callback != null) {
            SdkProductDetails details = null;
            if (listData != null) {
                // A null or empty list reaches onSuccess as null.
                details = (SdkProductDetails) CollectionsKt.firstOrNull(listData);
            }

            callback.onSuccess(details);
        }

    }

    @Override
    public final void onTextReceived(String error) {
        // A null error string throws before the callback is reached.
        Intrinsics.checkNotNullParameter(error, "error");
        ProductCallback callback = this.callback;
        if (callback != null) {
            callback.onError(error);
        }
    }
}

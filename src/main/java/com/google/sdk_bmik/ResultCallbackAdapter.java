/*
 * Bridges the generic data callback to a product callback: a received list goes to onSuccess and a
 * received text to onError, and nothing happens when the product callback is null.
 */
package com.google.sdk_bmik;

import java.util.List;

import listener.ProductCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackAdapter implements DataCallback {
    public final ProductCallback callback;

    public ResultCallbackAdapter(ProductCallback productCallback) {
        this.callback = productCallback;
    }

    @Override
    public void onListReceived(List productList) {
        ProductCallback productCallback = this.callback;
        if (productCallback != null) {
            productCallback.onSuccess(productList);
        }
    }

    @Override
    public void onTextReceived(String error) {
        // The error text must be non-null; a null throws before the callback is reached.
        Intrinsics.checkNotNullParameter(error, "error");
        ProductCallback productCallback = this.callback;
        if (productCallback != null) {
            productCallback.onError(error);
        }
    }
}

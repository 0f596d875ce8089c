package com.google.sdk_bmik

import listener.PriceCallback

/**
 * Product-details result for the premium screen's price: hands the first product found, or null,
 * to the price callback, and an error text to its error branch.
 */
class j7_2(private val callback: PriceCallback?) : DataCallback {
    override fun onListReceived(listData: List<*>?) {
        callback?.onSuccess(listData?.firstOrNull())
    }

    override fun onTextReceived(error: String) {
        callback?.onError(error)
    }
}

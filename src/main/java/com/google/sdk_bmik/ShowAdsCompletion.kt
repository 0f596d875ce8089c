package com.google.sdk_bmik

/**
 * Reports a shown banner to its load listener.
 */
class ShowAdsCompletion(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}

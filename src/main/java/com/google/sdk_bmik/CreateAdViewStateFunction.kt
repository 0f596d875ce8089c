/*
 * Supplies a fresh AdViewState each time it is invoked.
 */
package com.google.sdk_bmik

object CreateAdViewStateFunction : () -> AdViewState {
    override fun invoke(): AdViewState = AdViewState()
}

/*
 * Accepts a string and does nothing, for callers that need a String callback.
 */
package com.google.sdk_bmik

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
        // no-op
    }
}

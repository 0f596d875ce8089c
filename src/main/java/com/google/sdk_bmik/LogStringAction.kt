/*
 * Accepts a string and does nothing with it, serving as a no-op sink.
 */
package com.google.sdk_bmik

internal object LogStringAction : Function1<String, Unit> {

    override fun invoke(s: String) {
    }
}

/*
 * Accepts a String and ignores it, for callers needing a callback.
 */
package com.google.sdk_bmik

object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}

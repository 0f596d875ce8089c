/*
 * Accepts a string and ignores it, for callers that need a consumer which does nothing.
 */
package com.google.sdk_bmik


object NoOpStringConsumer : Function1<String, Unit> {
    override operator fun invoke(line: String) {}
}

package com.google.sdk_bmik

/**
 * A `(String) -> Unit` that ignores its argument.
 */
object NoOpStringConsumer2 : (String) -> Unit {
    override fun invoke(it: String) {}
}

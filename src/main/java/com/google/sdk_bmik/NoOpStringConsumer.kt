package com.google.sdk_bmik

import kotlin.jvm.functions.Function1

/**
 * Accepts any string and does nothing with it.
 */
object NoOpStringConsumer : Function1<String, Unit> {
    override operator fun invoke(line: String) {}
}

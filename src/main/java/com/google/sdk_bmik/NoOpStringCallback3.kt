package com.google.sdk_bmik

/**
 * A shared callback that takes a string and ignores it.
 */
object NoOpStringCallback3 : (String) -> Unit {
    override fun invoke(value: String) {}
}

/*
 * A (String) -> Unit singleton whose invoke discards the string and does nothing.
 */
package com.google.sdk_bmik

object LogStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}

/*
 * A (Boolean) -> Unit singleton whose invoke ignores its argument and does nothing.
 */
package com.google.sdk_bmik

object BooleanIgnoreCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}

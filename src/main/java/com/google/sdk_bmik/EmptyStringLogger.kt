/*
 * String consumer that ignores its argument, for callers needing a no-op.
 */
package com.google.sdk_bmik

object EmptyStringLogger : (String) -> Unit {
    override fun invoke(it: String) { }
}

/*
 * Forwards an untyped argument to an optional Boolean callback; non-Boolean or null input throws.
 */
package com.google.sdk_bmik

class BooleanCallbackWrapper(
    private val callback: ((Boolean) -> Unit)?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val result = p1 as Boolean
        callback?.invoke(result)
    }
}

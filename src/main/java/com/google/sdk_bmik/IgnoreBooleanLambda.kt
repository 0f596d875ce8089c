/*
 * A Boolean callback that does nothing, for callers requiring one.
 */
package com.google.sdk_bmik

object IgnoreBooleanLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}

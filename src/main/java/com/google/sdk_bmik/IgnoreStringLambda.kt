/*
 * A String callback that does nothing, for callers requiring one.
 */
package com.google.sdk_bmik

object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}

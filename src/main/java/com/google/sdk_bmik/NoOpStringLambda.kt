/*
 * Acts as a string callback that ignores its argument, for callers that need a no-op.
 */
package com.google.sdk_bmik

object NoOpStringLambda : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

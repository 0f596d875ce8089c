/*
 * Sets the shared boolean flag to true when invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class FlagSetter(
    private val flag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}

/*
 * An action that sets a shared flag to true when invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class LoadedFlagAction(
    private val loaded: Ref.BooleanRef
) : Function0<Unit> {
    override fun invoke() {
        loaded.element = true
    }
}

/*
 * Sets the shared Boolean flag to true each time it runs.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SetFlagTrueLambda(
    private val flagRef: Ref.BooleanRef,
) : Function0<Unit> {
    override fun invoke() {
        flagRef.element = true
    }
}

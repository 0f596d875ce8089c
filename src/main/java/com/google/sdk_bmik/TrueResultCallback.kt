/*
 * No-argument callback that passes true to the wrapped Boolean callback, if there is one.
 */
package com.google.sdk_bmik

class TrueResultCallback(
    private val callback: Function1<Boolean, Unit>?,
) : Function0<Unit> {

    override fun invoke() {
        callback?.invoke(true)
    }
}

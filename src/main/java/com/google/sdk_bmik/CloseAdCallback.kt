/*
 * Runs the optional action first, then notifies the controller's close listener, if any.
 */
package com.google.sdk_bmik

import ads2.CoreController

class CloseAdCallback(
    private val action: (() -> Unit)?,
    private val controller: CoreController,
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        controller.closeListener?.onClose()
    }
}

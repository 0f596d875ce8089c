/*
 * Starts a remote fetch in the controller's scope on Dispatchers.IO and returns at once, without
 * waiting for it.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun startSdk(controller: AdConfigState) {
    controller.coroutineScope.launch(Dispatchers.IO) {
        RemoteFetchCoroutine(controller, null).run()
    }
}

/*
 * Starts a `RemoteFetchCoroutine` on the manager's scope with the Default dispatcher and no
 * callback, then returns at once.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsRefreshCoroutine(private val manager: AdsManager) {
    fun run() {
        manager.scope.launch(Dispatchers.Default) {
            RemoteFetchCoroutine(manager, null).run()
        }
    }
}

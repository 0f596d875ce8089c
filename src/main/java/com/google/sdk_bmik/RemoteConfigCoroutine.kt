/*
 * Starts a remote config fetch in the controller's scope.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigCoroutine(
    val controller: AdConfigState
) {

    suspend fun run() {
        Logger2.log("CoreController_ RemoteConfig onActivateComplete:onFetchConfig running")
        // launch does not wait for RemoteFetchCoroutine to finish.
        controller.scope.launch(Dispatchers.Default, block = RemoteFetchCoroutine(controller, null, null))
        // The flag is therefore cleared once the fetch has started, not once it has completed.
        controller.isFetchingConfig = false
    }
}

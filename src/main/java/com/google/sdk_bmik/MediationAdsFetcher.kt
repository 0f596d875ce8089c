/*
 * Runs UserBillingDetailQuery on the IO dispatcher against the manager's ads repository and hands
 * the list to onResult; with no repository, onResult gets an empty list.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediationAdsFetcher(
    private val manager: AdConfigState,
    private val onResult: ((List<*>) -> Unit)?
) {

    suspend fun run() {
        val repo = manager.getAdsRepository()
        val result = repo?.let { withContext(Dispatchers.IO) { UserBillingDetailQuery(it).run() } } ?: mutableListOf<Any>()
        onResult?.invoke(result)
    }
}

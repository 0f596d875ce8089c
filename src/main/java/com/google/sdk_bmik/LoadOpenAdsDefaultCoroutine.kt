/*
 * Reads the default open-ads details from the repository on the IO dispatcher and passes them to
 * callback, or null without a repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdConfigState.loadOpenAdsDefault(callback: (OpenAdsDefaultDetails?) -> Unit) = callback(getRepository()?.let {
    withContext(Dispatchers.IO) {
        it.getOpenAdsDefaultDetails()
    }
})

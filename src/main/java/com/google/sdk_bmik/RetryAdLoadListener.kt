/*
 * Decides what follows a native ad load attempt. On failure, it hands every captured argument to
 * the manager's loadBackupAds, so that call reuses the same request, container, layout and
 * callbacks. On success, it fires the shared loaded callback and clears the reference so this
 * listener cannot fire it again. The isHighFloor flag is not read in either path.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import listener.AdsLoadFailListener

class RetryAdLoadListener(
    private val adsLoader: NativeAdsManager,
    private val context: Context,
    private val request: NativeAdsRequest,
    private val adUnitId: String,
    private val adListenerBase: AdsLoadFailListener,
    private val layoutParams: NativeShowListener,
    private val container: ViewGroup,
    private val layoutName: String,
    private val layoutType: AdsLayoutType,
    private val reloadParams: ForwardingLoadCallback,
    private val onFailedCallback: (Any?) -> Unit,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    override fun onAdFailedToLoad(isHighFloor: Boolean) {
        adsLoader.loadBackupAds(
            context,
            request,
            adUnitId,
            adListenerBase,
            layoutParams,
            container,
            layoutName,
            layoutType,
            reloadParams,
            onFailedCallback
        )
    }

    override fun onAdLoaded(isHighFloor: Boolean) {
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
    }
}

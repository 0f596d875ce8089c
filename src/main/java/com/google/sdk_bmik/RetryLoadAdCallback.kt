/*
 * Listens for a banner load. A failure falls back to NativeAdsController.loadBackupBanner with the
 * captured arguments, and a success runs the callback held in the shared reference.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback

internal class RetryLoadAdCallback(
    private val adController: NativeAdsController,
    private val context: Context,
    private val viewHolder: ClickTrackingAdListener,
    private val adUnitId: String,
    private val loadListener: AdsLoadCallback,
    private val adListener: AdsActionEventWrapper,
    private val container: ViewGroup,
    private val placement: String,
    private val layoutType: AdsLayoutType,
    private val layoutParams: ViewHidingAdListener,
    private val retryAction: Function1<*, *>,
    private val onLoadedCallback: Ref.ObjectRef<*>
) : AdLoadListener {
    override fun onAdFailedToLoad(unused: Boolean) {
        // The retry callback is cast unchecked, so a mismatched type shows up only when the
        // callback is called.
        adController.loadBackupBanner(
            context, viewHolder, adUnitId, loadListener, adListener, container, placement, layoutType, layoutParams,
            retryAction as (BaseLoadedAdsDto<*>?) -> Unit
        )
    }

    override fun onAdLoaded(unused: Boolean) {
        // The reference is cleared after the call, so a later success does not run the same
        // callback again. A null element only gets cleared.
        val callback = onLoadedCallback.element as (() -> Unit)?
        callback?.invoke()
        (onLoadedCallback as Ref.ObjectRef<Any?>).element = null
    }
}

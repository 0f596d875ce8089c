package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import listener.CustomSDKRewardedAdsListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that shows a rewarded ad once it is ready or the wait has run out
 * ([showRewardedAdCoroutine]).
 */
class ShowRewardedAdBlock(
    private val delayEnabled: Boolean,
    private val adReady: Ref.BooleanRef,
    private val controller: CoreController,
    private val activity: Activity,
    private val adUnitId: String,
    private val placement: String,
    private val listener: CustomSDKRewardedAdsListener,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showRewardedAdCoroutine(delayEnabled, adReady, controller, activity, adUnitId, placement, listener)
    }
}

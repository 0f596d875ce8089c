package com.google.sdk_bmik

/** Callback khi banner load failed. */
class BannerFailureCallback(
	private val listener: AdLoadCallbackDelegate,
) : () -> Unit {
	/**
	 * Always passes false as the failure flag.
	 */
	override fun invoke() {
		listener.onAdFailedToLoad(false)
	}
}

/*
 * Returns the value of one of the session provider's holders chosen by caseIndex. Any index above
 * 2 reads remoteFetchCoroutine.
 */
package ads.core

import kotlin.jvm.functions.Function0

internal class ProviderLookupFactory(private val holder: LazySessionProvider, private val caseIndex: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		return when (caseIndex) {
			0 -> {
				holder.trackingState.value
			}
			1 -> {
				holder.configHolder.value
			}
			2 -> {
				holder.firstAdsToggleTask.value
			}
			else -> {
				holder.remoteFetchCoroutine.value
			}
		}
	}
}

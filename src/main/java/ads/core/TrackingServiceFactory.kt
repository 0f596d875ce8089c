/*
 * Builds tracking services from a lazily created component and the session provider. Index 0
 * yields a RemoteFetchCoroutine over tracking preferences and session lookup. Any other index
 * yields a FirstAdsToggleTask, which needs the provider's remoteFetchCoroutine value resolved
 * first.
 */
package ads.core

import kotlin.jvm.functions.Function0

internal class TrackingServiceFactory(private val lazyValue: Lazy<Any?>, private val holder: LazySessionProvider, private val caseIndex: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		when (caseIndex) {
			0 -> {
				return RemoteFetchCoroutine(
					(lazyValue.value as AndroidComponentImpl).trackingSharedPreferences,
					holder.sessionLookup.value as SessionLookup
				)
			}
			else -> {
				val networkService = (lazyValue.value as ApplicationComponent).networkService()
				val value = holder.remoteFetchCoroutine.value as RemoteFetchCoroutine
				val eventTracker = holder.eventTracker()
				return FirstAdsToggleTask(networkService, value, eventTracker)
			}
		}
	}
}

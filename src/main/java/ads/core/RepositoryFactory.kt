/*
 * Builds a repository from the application's network service and environment plus the session
 * provider's event tracker. Index 0 yields a native ads repository and any other index a queue
 * repository. Both casts must succeed, or a ClassCastException is thrown.
 */
package ads.core

import kotlin.jvm.functions.Function0

internal class RepositoryFactory(private val dependencies: ApplicationDependencies, private val component: TrackerComponent, private val caseIndex: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		when (caseIndex) {
			0 -> {
				return NativeAdsRepository(
					(dependencies as ApplicationComponent).networkService(),
					dependencies.environment(),
					(component as LazySessionProvider).eventTracker()
				)
			}
			else -> {
				return QueueRepository((dependencies as ApplicationComponent).networkService(), dependencies.environment(), (component as LazySessionProvider).eventTracker())
			}
		}
	}
}

/*
 * Index 0 wraps the Android component's config source, and index 1 builds tracking state from
 * session and event settings. Index 2 returns the environment, and any other index the tracking
 * config. Reading lazyValue.value creates the component on first use.
 */
package ads.core

import kotlin.jvm.functions.Function0

// Builds the dependency selected by caseIndex from the lazily created component.
internal class ServiceProviderFactory(private val lazyValue: Lazy<*>, private val caseIndex: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		return when (caseIndex) {
			0 -> {
				ConfigHolder((lazyValue.value as AndroidComponentImpl).configSource)
			}
			1 -> {
				val config = (lazyValue.value as ApplicationComponent).sdkConfig().get()
				TrackingState(config.trackingConfig.sessionSettings, config.trackingConfig.eventSettings)
			}
			2 -> {
				(lazyValue.value as ApplicationComponent).environment()
			}
			else -> {
				(lazyValue.value as ApplicationComponent).sdkConfig().get().trackingConfig
			}
		}
	}
}

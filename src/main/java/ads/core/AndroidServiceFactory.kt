/*
 * Works as a zero-argument factory that builds the Android-backed service chosen by caseIndex.
 * Each branch casts the component to AndroidComponentImpl to reach its context, preferences or
 * handler. Indexes 0 to 4 each select one fixed service, and any other index, including a negative
 * one, yields a HandlerHolder.
 */
package ads.core

import android.preference.PreferenceManager
import kotlin.jvm.functions.Function0

internal class AndroidServiceFactory(private val component: AndroidComponent, private val caseIndex: Int) : Function0<Any?> {

	override fun invoke(): Any? {
		when (caseIndex) {
			0 -> {
				return AdvertisingIdWrapper((component as AndroidComponentImpl).context)
			}
			1 -> {
				return SdkTimeoutTask((component as AndroidComponentImpl).context.packageManager)
			}
			2 -> {
				return ReachabilityProvider((component as AndroidComponentImpl).context)
			}
			3 -> {
				return RemoteStringLoader((component as AndroidComponentImpl).sharedPreferences())
			}
			4 -> {
				return PrefsEditor(PreferenceManager.getDefaultSharedPreferences((component as AndroidComponentImpl).context))
			}
			else -> {
				component as AndroidComponentImpl
				return HandlerHolder(component.context, component.handler())
			}
		}
	}
}

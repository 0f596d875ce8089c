/*
 * Handles a failed ad load for one request. Case 0 first reports the error under a category mapped
 * from its type. Both cases then clear the request's location, complete the request with the
 * result's event type (INTERNAL when none), notify the listener and reset the loading flag.
 */
package ads.core

import errors.AdEventType
import errors.AdResponseData
import kotlin.jvm.functions.Function2

internal class ErrorHandlerAction(private val owner: AdsGroup, private val state: AppRequest, private val caseIndex: Int) : Function2<LoadResult, AdResponseData, Unit> {

	override fun invoke(result: LoadResult, error: AdResponseData): Unit {
		when (caseIndex) {
			0 -> {
				val location = state.location
				// Maps the error type to the category that is reported.
				when (ErrorTypeMapping.switchMap[error.type.ordinal]) {
					1, 2 -> owner.trackError(error, AdUnitConfig.SERVER_ERROR, location)
					3 -> owner.trackError(error, CompatibilityError.UNSUPPORTED_OS_VERSION, location)
					else -> owner.trackError(error, AdUnitConfig.REQUEST_ERROR, location)
				}
				val requestLocation = state.location
				owner.updateLocation(requestLocation, null)
				owner.completeRequest(
					state,
					result.error?.eventType() ?: AdEventType.INTERNAL
				)
				// A missing ad unit id is reported as an empty string. The ad unit is cleared only
				// after the listener has read its id.
				owner.listener.onLoadFailed(state.adUnit?.id ?: "", requestLocation)
				state.adUnit = null
				owner.loading.set(false)
			}
			else -> {
				owner.updateLocation(state.location, null)
				owner.completeRequest(
					state,
					result.error?.eventType() ?: AdEventType.INTERNAL
				)
				owner.listener.onLoadFailed(state.adUnit?.id ?: "", state.location)
				state.adUnit = null
				owner.loading.set(false)
			}
		}
	}
}

/*
 * Reacts to a LoadResult in one of several modes chosen by caseIndex, sharing and mutating one
 * AppRequest across them. Mode 1 and every value other than 0 and 2 act as routers: they look at
 * the result's error and pass the result either to a fresh AdLoadCallback in mode 0 or 2, or to an
 * ErrorHandlerAction. Mode 0 stores the received ad unit and starts a follow-up load of its URL
 * through the loader's config service. Mode 2 stores the unit, reports it to the tracker when
 * allowed, and marks the request FINISH_SUCCESS.
 */
package ads.core

import java.util.concurrent.atomic.AtomicInteger

class AdLoadCallback(val adState: AppRequest, val loader: AdUnitLoader, val caseIndex: Int) : Function1<LoadResult, Unit> {

    /**
     * Takes the same fields with the loader first; the routing branches build their follow-up
     * callbacks through both argument orders.
     */
    constructor(loader: AdUnitLoader, adState: AppRequest, caseIndex: Int) : this(adState, loader, caseIndex)

    fun handle(p1: LoadResult) {
        when (this.caseIndex) {
            0 -> {
                val itemLocation = this.adState.location
                val adUnit = p1.adUnit
                this.loader.saveAdUnit(itemLocation, adUnit)
                this.adState.adUnit = adUnit
                val adTypeTraits = this.loader.adTypeTraits
                val adTypeTraitsName = adTypeTraits.name
                val sendService = this.loader.config
                val localAdUnit = this.adState.adUnit
                // The unit is read back from adState after being saved under the location, so a
                // null unit is still saved but skips the follow-up load.
                if (localAdUnit != null) {
                    val listener = AdUnitLoadListener(sendService, this.adState, localAdUnit, this.loader, this.loader)
                    sendService.service.reset()
                    val getUpdater = localAdUnit.url
                    val newCond = AtomicInteger()
                    sendService.service.load(Priority.NORMAL, getUpdater, newCond, listener, adTypeTraitsName)
                }
                return
            }

            1 -> {
                val Adf2 = AdLoadCallback(this.loader, this.adState, 0)
                val Adf1 = ErrorHandlerAction(this.loader, this.adState, 0)

                val handleErrorResponse = PrefsProvider.mode
                val sendDebug = p1.error
                // A null error counts as success and continues in mode 0; otherwise the error goes
                // to ErrorHandlerAction with index 0.
                if (sendDebug == null) {
                    Adf2.invoke(p1)
                } else {
                    Adf1.invoke(p1, sendDebug)
                }
                return
            }

            2 -> {
                val adUnit = p1.adUnit
                this.adState.adUnit = adUnit
                val callbackLoadManager = this.loader
                val localAdUnit = this.adState.adUnit
                if ((localAdUnit != null) && localAdUnit.trackingEnabled) {
                    val i = localAdUnit.adId
                    // Missing ids are sent as empty strings, so a tracked unit without an adId or
                    // creativeId still reports.
                    val string = i ?: ""
                    val i2 = localAdUnit.creativeId
                    val string2 = i2 ?: ""
                    val t = false
                    val trackerNetwork = callbackLoadManager.tracker
                    trackerNetwork.track(string, string2, t, null)
                }
                callbackLoadManager.saveAdUnit(this.adState.location, adUnit)
                this.adState.adUnit = adUnit
                // The request is marked FINISH_SUCCESS whether or not tracking ran, and also when
                // the unit is null.
                callbackLoadManager.setState(this.adState, LoadState.FINISH_SUCCESS)
                return
            }

            else -> {
                // Routes like mode 1, but success continues in mode 2 and errors go to
                // ErrorHandlerAction with index 1.
                val Adf1 = AdLoadCallback(this.adState, this.loader, 2)
                val Adf2 = ErrorHandlerAction(this.loader, this.adState, 1)

                val b = PrefsProvider.mode
                val sendDebug = p1.error
                if (sendDebug == null) {
                    Adf1.invoke(p1)
                } else {
                    Adf2.invoke(p1, sendDebug)
                }
                return
            }
        }
    }

    override fun invoke(p1: LoadResult) {
        handle(p1)
    }
}

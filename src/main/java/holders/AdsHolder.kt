package holders

import app.network.AdsController

/**
 * Holds the application's one [AdsController].
 */
object AdsHolder {
    @JvmField
    val controller: AdsController = AdsController()
}

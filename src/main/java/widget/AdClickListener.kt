package widget

import listener.AdsLoadCallback

/**
 * A load callback that also hears clicks on the loaded ad.
 */
abstract class AdClickListener : AdsLoadCallback()

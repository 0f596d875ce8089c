package listeners

import listener.AdsLoadCallback

/**
 * The load callback of a native ad shown in an ad widget's custom layout.
 */
abstract class WidgetAdsCallback : AdsLoadCallback()

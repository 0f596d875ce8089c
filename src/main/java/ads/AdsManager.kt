package ads

/** The ad SDK's controller, under the name the camera screen uses. */
typealias AdsManager = ads2.CoreController

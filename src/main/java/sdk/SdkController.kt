package sdk

/** The SDK's controller, under the name the rewarded-ad code uses. */
typealias SdkController = ads2.CoreController

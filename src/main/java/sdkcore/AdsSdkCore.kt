package sdkcore

/** The SDK's controller, under the name the banner code uses. */
typealias AdsSdkCore = ads2.CoreController

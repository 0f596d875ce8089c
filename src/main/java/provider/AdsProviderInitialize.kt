package provider

/** The SDK's controller, under the name the mediation code uses. */
typealias AdsProviderInitialize = ads2.CoreController

package iap

/**
 * The in-app purchase setup the application hands to the ad SDK at start (see
 * TranslateApp.configIAPData).
 */
interface IapConfig

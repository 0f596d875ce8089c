package controller

/** The application context provider, under the name the banner code uses. */
typealias SdkContextHolder = ads2.AppContextProvider

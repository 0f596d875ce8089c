package handlers

/**
 * The app's handler of ad SDK events, kept by the SDK's state holder.
 */
interface SdkHandler

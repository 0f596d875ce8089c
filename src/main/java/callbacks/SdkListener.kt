package callbacks

/**
 * The app's listener of the ad SDK, kept by the SDK's state holder.
 */
interface SdkListener

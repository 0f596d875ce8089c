package callbacks

/**
 * The app's listener of the ad SDK's state, kept by the SDK's state holder.
 */
interface SdkStateListener

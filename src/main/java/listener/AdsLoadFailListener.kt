package listener

/**
 * The load listener that screens hand to the SDK's banner and native views; the same callbacks
 * as [AdsLoadCallback], so the SDK passes it on to its loaders as one.
 */
abstract class AdsLoadFailListener : AdsLoadCallback()

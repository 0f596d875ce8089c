package listener

/**
 * The caller's listener of one show request for an app-open ad: shown (network index), failed
 * with an SDKErrorCode code, or dismissed; the same events as [AdsListener].
 */
interface AdRequestListener : AdsListener

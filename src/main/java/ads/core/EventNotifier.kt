/*
 * Handles a callback according to kind. When kind is 0, it casts the argument to a Listener and
 * passes it the DownloadWrapper's uriString and id along with the AdResponseData. For any other
 * kind, it reports the AdController callback's url, width and height and sends it when the
 * callback is present, then logs the impression string through the Logger receiver.
 */
package ads.core

import kotlin.jvm.internal.Lambda
import model.AdResponseData

class EventNotifier(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val listener = p1 as Listener
                val download = receiver as DownloadWrapper
                listener.onEvent(download.uriString, download.id, argument as AdResponseData?)
            }
            else -> {
                val callback = (p1 as AdController).callback
                if (callback != null) {
                    val data = callback.data
                    callback.report(data.url, data.size.width, data.size.height)
                    callback.send()
                } else {
                    val tag = TAG
                }
                (receiver as Logger).log("Url impression callback success: " + (argument as String?))
            }
        }
    }
}

/*
 * Downloads an asset with GET into the given file, sending app, client and reachability headers.
 * It forwards success, progress and error events to an optional callback, keyed by the URL and the
 * output file's name.
 */
package ads.core

import errors.AdResponseData
import java.io.File
import java.util.HashMap
import app.ui.TypedHolder

internal class AssetDownloadRequest(
	private val reachability: ReachabilityProvider?,
	file: File,
	uri: String,
	private val callback: DownloadCallback?,
	private val appId: String
) : DownloadTask("GET", uri, Priority.NORMAL, file) {

	init {
		desiredRetries = 1
	}

	override fun createOptions(): TypedHolder {
		val headers = HashMap<String, String>()
		headers["X-Chartboost-App"] = this.appId
		headers["X-Chartboost-Client"] = kotlin.jvm.internal.m_2.g()
		// When no reachability provider is present, connection type 0 is converted to the header
		// value.
		val reachabilityValue = ConnectionTypes.toHeaderValue(reachability?.connectionType() ?: 0)
		headers["X-Chartboost-Reachability"] = reachabilityValue
		return TypedHolder(headers, 8, null, null)
	}

	override fun onResult(result: Any?, response: Response<Unit>?) {
		if (callback != null) {
			// Callbacks get only the file name, not its path. The !! throws if outputFile is null
			// when a result arrives.
			callback.onSuccess(url, outputFile!!.name)
		}
	}

	override fun onProgress(url: String, progress: Long) {
		if (callback != null) {
			callback.onProgress(url, outputFile!!.name, progress, null)
		}
	}

	override fun onError(error: AdResponseData, response: Response<Unit>?) {
		if (callback != null) {
			callback.onError(url, outputFile!!.name, error)
		}
	}
}

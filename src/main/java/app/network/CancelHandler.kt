/*
 * Cancels the wrapped Retrofit call on every invocation, whatever the cause or caseIndex.
 */
package app.network

import retrofit2.Call

class CancelHandler(
    val cancellable: Call<*>,
    val caseIndex: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancellable.cancel()
    }
}
